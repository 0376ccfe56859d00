package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.TokenisationMessages.invoke does all the
 * reading.
 */
object TokenisationMessagesReader : (onStateChanged) ->
    CardBinEligibilityQuery.TokenisationMessages {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.TokenisationMessages =
      CardBinEligibilityQuery.TokenisationMessages.invoke(reader)
}
