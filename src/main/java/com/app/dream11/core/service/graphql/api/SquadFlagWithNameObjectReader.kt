package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SquadFlagWithNameObjectReader : Function1<onStateChanged.values, MyMatchesCarouselQuery.FlagWithName> {

  override fun invoke(reader: onStateChanged.values): MyMatchesCarouselQuery.FlagWithName {
    // Delegates to SquadFlagWithNameReader so parsing stays in FlagWithName's invoke.
    return reader.values(SquadFlagWithNameReader)
  }
}
