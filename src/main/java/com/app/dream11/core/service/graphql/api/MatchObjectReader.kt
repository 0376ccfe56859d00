/*
 * Reads one response list item as an object via PromotionalMatchesQueryMappers.MatchReader and
 * casts it to Match, so a null result fails the cast.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader

object MatchObjectReader:Function1<ResponseReader.ListItemReader,Match>{
  override operator fun invoke(objectReader:ResponseReader.ListItemReader)=
      objectReader.readObject(PromotionalMatchesQueryMappers.MatchReader) as Match
}
