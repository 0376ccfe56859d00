package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state; the Squad constructor taking the reader does all the building.
 */
class SquadMapper:ResponseFieldMapper<Squad>{
  /**
   * Map the response [ResponseReader] to an instance of
   * [Squad][PromotionalMatchesQuery.Squad]
   *
   * @param responseReader to read the values from
   * @return an instance of [Squad][PromotionalMatchesQuery.Squad]
   */
  override fun map(responseReader:ResponseReader):Squad{
    return Squad(responseReader)
  }
}
