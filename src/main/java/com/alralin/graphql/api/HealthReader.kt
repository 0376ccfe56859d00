/*
 * Wraps CardBinEligibilityQuery.Health's invoke as a function object that builds a Health from a
 * ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object HealthReader : (ResponseReader) -> CardBinEligibilityQuery.Health {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Health =
      CardBinEligibilityQuery.Health.invoke(reader)
}
