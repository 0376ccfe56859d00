/*
 * Reads one response list item as an object with TourMatchReader and casts it to TourMatch, so a
 * null result fails the cast.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import com.apollographql.apollo.api.internal.ResponseReader

object TourMatchesReader:Function1<ResponseReader.ListItemReader,TourMatch>{
  override operator fun invoke(objectReader:ResponseReader.ListItemReader)=
      objectReader.readObject(TourMatchReader) as TourMatch
}
