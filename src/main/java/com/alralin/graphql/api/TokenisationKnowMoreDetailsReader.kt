package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke does all
 * the reading.
 */
object TokenisationKnowMoreDetailsReader : (onStateChanged) ->
    CardBinEligibilityQuery.TokenisationKnowMoreDetails {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.TokenisationKnowMoreDetails =
      CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke(reader)
}
