/*
 * Reads one response list item as an object via PromotionalMatchesQueryMappers.FlagReader and
 * casts it to Flag, so a null result fails the cast.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader

object FlagObjectReader:Function1<ResponseReader.ListItemReader,Flag>{
  override operator fun invoke(objectReader:ResponseReader.ListItemReader)=
      objectReader.readObject(PromotionalMatchesQueryMappers.FlagReader) as Flag
}
