package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SquadFlagWithNameReader : Function1<onStateChanged, MyMatchesCarouselQuery.FlagWithName> {

  override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.FlagWithName {
    // Per-object reader that SquadFlagWithNameObjectReader hands to reader.values; holds no state.
    return MyMatchesCarouselQuery.FlagWithName.invoke(reader)
  }
}
