package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SquadFlagReader : Function1<onStateChanged, MyMatchesCarouselQuery.Flag> {

  /**
   * Per-object reader that SquadFlagObjectReader hands to reader.values; holds no state.
   */
  override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Flag {
    return MyMatchesCarouselQuery.Flag.invoke(reader)
  }
}
