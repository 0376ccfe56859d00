package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SquadFlagObjectReader : Function1<onStateChanged.ListItemReader, MyMatchesCarouselQuery.Flag> {

  override fun invoke(reader: onStateChanged.ListItemReader): MyMatchesCarouselQuery.Flag {
    // Delegates to SquadFlagReader so Flag parsing stays in Flag's invoke.
    return reader.readObject(SquadFlagReader)
  }
}
