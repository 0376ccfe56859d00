/*
 * Wraps CardBinEligibilityQuery.Icon's invoke as a function object that builds an Icon from a
 * ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object IconReader : (ResponseReader) -> CardBinEligibilityQuery.Icon {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Icon =
      CardBinEligibilityQuery.Icon.invoke(reader)
}
