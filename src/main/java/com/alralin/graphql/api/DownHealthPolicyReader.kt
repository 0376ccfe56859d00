/*
 * Wraps CardBinEligibilityQuery.DownHealthPolicy's invoke as a function object that builds a
 * DownHealthPolicy from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DownHealthPolicyReader : (ResponseReader) -> CardBinEligibilityQuery.DownHealthPolicy {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.DownHealthPolicy =
      CardBinEligibilityQuery.DownHealthPolicy.invoke(reader)
}
