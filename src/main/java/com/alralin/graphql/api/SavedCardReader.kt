package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps GetSavedCardDetailQuery.SavedCard.invoke as a function value over a ResponseReader.
 */
val SavedCardReader: (ResponseReader) -> GetSavedCardDetailQuery.SavedCard = { reader : ResponseReader ->
  GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
