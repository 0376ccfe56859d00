package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.CardBinDetails.invoke does all the reading.
 */
object CardBinDetailsReader : (onStateChanged) ->
    CardBinEligibilityQuery.CardBinDetails {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.CardBinDetails =
      CardBinEligibilityQuery.CardBinDetails.invoke(reader)
}
