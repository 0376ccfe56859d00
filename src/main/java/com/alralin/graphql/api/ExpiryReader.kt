/*
 * Wraps GetSavedCardDetailQuery.Expiry.invoke as a function value over a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

val ExpiryReader: (ResponseReader) -> GetSavedCardDetailQuery.Expiry = { reader : ResponseReader ->
  GetSavedCardDetailQuery.Expiry.invoke(reader)
}
