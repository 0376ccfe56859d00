/*
 * Builds the query's Data result from a response reader by passing the reader straight to the Data
 * constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<CardBinEligibilityQuery.Data> {
  override fun map(responseReader: ResponseReader): CardBinEligibilityQuery.Data =
      CardBinEligibilityQuery.Data(responseReader)
}
