package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless object usable wherever a reader function is expected;
 * CardBinEligibilityQuery.DownHealthPolicy.invoke does the reading.
 */
object DownHealthPolicyReader : (onStateChanged) -> CardBinEligibilityQuery.DownHealthPolicy {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.DownHealthPolicy =
      CardBinEligibilityQuery.DownHealthPolicy.invoke(reader)
}
