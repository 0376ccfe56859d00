package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.Type.invoke does all the reading, nothing
 * added here.
 */
object TypeReader : (onStateChanged) -> CardBinEligibilityQuery.Type {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.Type =
      CardBinEligibilityQuery.Type.invoke(reader)
}
