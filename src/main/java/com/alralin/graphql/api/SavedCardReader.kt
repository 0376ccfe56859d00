package com.alralin.graphql.api

import runtime.ResponseReader

/**
 * Wraps SavedCard.invoke as a function value so callers can pass it as a reader.
 */
val SavedCardReader: (ResponseReader) -> GetSavedCardDetailQuery.SavedCard = { reader : ResponseReader ->
  GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
