package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state, so one instance may be reused; the TourMatch constructor does the building.
 */
class TourMatchMapper:ResponseFieldMapper<TourMatch>{
  /**
   * Map the response [ResponseReader] to an instance of [TourMatch][PromotionalMatchesQuery.TourMatch]
   *
   * @param responseReader to read the values from
   * @return an instance of [TourMatch][PromotionalMatchesQuery.TourMatch]
   */
  override fun map(responseReader:ResponseReader):TourMatch{
    return TourMatch(responseReader)
  }
}
