/*
 * Wraps CardBinEligibilityQuery.CardBinDetails's invoke as a function object that builds
 * CardBinDetails from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinDetailsReader : (ResponseReader) ->
    CardBinEligibilityQuery.CardBinDetails {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.CardBinDetails =
      CardBinEligibilityQuery.CardBinDetails.invoke(reader)
}
