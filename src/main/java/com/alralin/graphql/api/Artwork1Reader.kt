/*
 * Wraps CardBinEligibilityQuery.Artwork1's invoke as a function object that builds an Artwork1
 * from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Artwork1Reader : (ResponseReader) ->
    CardBinEligibilityQuery.Artwork1 {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork1 =
      CardBinEligibilityQuery.Artwork1.invoke(reader)
}
