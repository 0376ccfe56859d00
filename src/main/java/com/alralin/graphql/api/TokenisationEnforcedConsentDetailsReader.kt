package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.TokenisationEnforcedConsentDetails.invoke
 * does all the reading.
 */
object TokenisationEnforcedConsentDetailsReader : (onStateChanged) ->
    CardBinEligibilityQuery.TokenisationEnforcedConsentDetails {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.TokenisationEnforcedConsentDetails =
      CardBinEligibilityQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
