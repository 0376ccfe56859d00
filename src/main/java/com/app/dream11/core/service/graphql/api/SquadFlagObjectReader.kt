/*
 * Reads one element of a response list as a Flag object, handing field parsing to SquadFlagReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagObjectReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Flag> {

  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Flag {
    return reader.readObject(SquadFlagReader)
  }
}
