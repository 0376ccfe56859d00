package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SquadFlagWithNameObjectReader : Function1<onStateChanged.ListItemReader, MyMatchesCarouselQuery.FlagWithName> {

  override fun invoke(reader: onStateChanged.ListItemReader): MyMatchesCarouselQuery.FlagWithName {
    // Delegates to SquadFlagWithNameReader so parsing stays in FlagWithName's invoke.
    return reader.readObject(SquadFlagWithNameReader)
  }
}
