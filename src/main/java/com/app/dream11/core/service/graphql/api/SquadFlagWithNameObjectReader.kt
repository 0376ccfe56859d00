/*
 * Reads one element of a response list as a FlagWithName object, handing field parsing to
 * SquadFlagWithNameReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameObjectReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.FlagWithName> {

  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.FlagWithName {
    return reader.readObject(SquadFlagWithNameReader)
  }
}
