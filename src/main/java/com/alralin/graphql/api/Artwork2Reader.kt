/*
 * Wraps CardBinEligibilityQuery.Artwork2's invoke as a function object that builds an Artwork2
 * from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Artwork2Reader : (ResponseReader) -> CardBinEligibilityQuery.Artwork2 {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork2 =
      CardBinEligibilityQuery.Artwork2.invoke(reader)
}
