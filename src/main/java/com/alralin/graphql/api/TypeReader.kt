/*
 * Wraps CardBinEligibilityQuery.Type's invoke as a function object that builds a Type from a
 * ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TypeReader : (ResponseReader) -> CardBinEligibilityQuery.Type {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Type =
      CardBinEligibilityQuery.Type.invoke(reader)
}
