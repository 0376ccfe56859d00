/*
 * Maps an Apollo response reader to GetSavedCardDetailQuery.Data by handing it to Data.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads [GetSavedCardDetailQuery.Data] from the response reader.
 */
class DataFieldMapper : ResponseFieldMapper<GetSavedCardDetailQuery.Data> {
  /**
   * Holds no state of its own; Data.invoke does all the reading.
   */
  override fun map(responseReader: ResponseReader): GetSavedCardDetailQuery.Data = GetSavedCardDetailQuery.Data.invoke(responseReader)
}
