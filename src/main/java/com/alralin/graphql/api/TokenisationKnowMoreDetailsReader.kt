/*
 * Wraps CardBinEligibilityQuery.TokenisationKnowMoreDetails's invoke as a function object that
 * builds those details from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationKnowMoreDetailsReader : (ResponseReader) ->
    CardBinEligibilityQuery.TokenisationKnowMoreDetails {
  /**
   * The reader is handed on unchanged, so all field reading happens in that invoke.
   */
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationKnowMoreDetails =
      CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke(reader)
}
