package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the whole response: the root Data is built from the top-level reader, and no state is kept
 * here.
 */
class PromotionalMatchesQueryResponseFieldMapper:ResponseFieldMapper<Data>{
  /**
   * Map the response [ResponseReader] to the root field of type
   * [Data][PromotionalMatchesQuery.Data]
   *
   * @param responseReader to read the values from
   * @return an instance of [Data][PromotionalMatchesQuery.Data]
   */
  override fun map(responseReader:ResponseReader):Data{
    return Data(responseReader)
  }
}
