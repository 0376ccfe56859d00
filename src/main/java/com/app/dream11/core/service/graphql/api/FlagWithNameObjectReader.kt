/*
 * Reads one response list item as an object via PromotionalMatchesQueryMappers.FlagWithNameReader
 * and casts it to FlagWithName, so a null result fails the cast.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader

object FlagWithNameObjectReader:Function1<ResponseReader.ListItemReader,FlagWithName>{
  override operator fun invoke(objectReader:ResponseReader.ListItemReader)=
      objectReader.readObject(PromotionalMatchesQueryMappers.FlagWithNameReader) as FlagWithName
}
