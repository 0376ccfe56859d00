package com.alralin.graphql.api

import o.onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke does all
 * the reading.
 */
object TokenisationKnowMoreDetailsReader : (onStateChanged) ->
    CardBinEligibilityQuery.TokenisationKnowMoreDetails {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.TokenisationKnowMoreDetails =
      CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke(reader)
}
