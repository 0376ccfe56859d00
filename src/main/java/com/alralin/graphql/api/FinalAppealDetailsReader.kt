/*
 * Wraps CardBinEligibilityQuery.FinalAppealDetails's invoke as a function object, so it can be
 * passed where a reader function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object FinalAppealDetailsReader : (ResponseReader) ->
    CardBinEligibilityQuery.FinalAppealDetails {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.FinalAppealDetails =
      CardBinEligibilityQuery.FinalAppealDetails.invoke(reader)
}
