/*
 * Wraps CardBinEligibilityQuery.TokenisationMessages's invoke as a function object, so it can be
 * passed where a reader function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationMessagesReader : (ResponseReader) ->
    CardBinEligibilityQuery.TokenisationMessages {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationMessages =
      CardBinEligibilityQuery.TokenisationMessages.invoke(reader)
}
