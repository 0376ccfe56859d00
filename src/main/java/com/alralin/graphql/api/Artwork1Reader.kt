package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.Artwork1.invoke does all the reading, nothing
 * added here.
 */
object Artwork1Reader : (onStateChanged) ->
    CardBinEligibilityQuery.Artwork1 {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.Artwork1 =
      CardBinEligibilityQuery.Artwork1.invoke(reader)
}
