package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Tour
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state; the Tour constructor taking the reader does all the building.
 */
class TourMapper:ResponseFieldMapper<Tour>{
  /**
   * Map the response [ResponseReader] to an instance of [Tour][PromotionalMatchesQuery.Tour]
   *
   * @param responseReader to read the values from
   * @return an instance of [Tour][PromotionalMatchesQuery.Tour]
   */
  override fun map(responseReader:ResponseReader):Tour{
    return Tour(responseReader)
  }
}
