package com.alralin.graphql.api

import o.onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.Artwork2.invoke does all the reading, nothing
 * added here.
 */
object Artwork2Reader : (onStateChanged) -> CardBinEligibilityQuery.Artwork2 {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.Artwork2 =
      CardBinEligibilityQuery.Artwork2.invoke(reader)
}
