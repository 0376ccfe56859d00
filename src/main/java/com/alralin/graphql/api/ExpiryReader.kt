package com.alralin.graphql.api

import runtime.ResponseReader

/**
 * Function-value form of Expiry.invoke; the reader is passed through unchanged.
 */
val ExpiryReader: (ResponseReader) -> GetSavedCardDetailQuery.Expiry = { reader : ResponseReader ->
  GetSavedCardDetailQuery.Expiry.invoke(reader)
}
