/*
 * Builds a TourMatch straight from a response reader by calling the TourMatch constructor that
 * takes the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import com.apollographql.apollo.api.internal.ResponseReader

object TourMatchReader:Function1<ResponseReader,TourMatch>{
  override operator fun invoke(objectReader:ResponseReader)=TourMatch(objectReader)
}
