package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless object usable as a reader function; CardBinEligibilityQuery.Health.invoke does the
 * reading.
 */
object HealthReader : (onStateChanged) -> CardBinEligibilityQuery.Health {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.Health =
      CardBinEligibilityQuery.Health.invoke(reader)
}
