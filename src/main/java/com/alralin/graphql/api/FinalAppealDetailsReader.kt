package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.FinalAppealDetails.invoke does all the
 * reading.
 */
object FinalAppealDetailsReader : (onStateChanged) ->
    CardBinEligibilityQuery.FinalAppealDetails {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.FinalAppealDetails =
      CardBinEligibilityQuery.FinalAppealDetails.invoke(reader)
}
