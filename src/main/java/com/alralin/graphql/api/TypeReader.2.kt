package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Pass-through to Type.invoke; the result is non-null, unlike the list-item readers.
 */
val TypeReader: (ResponseReader) -> GetSavedCardDetailQuery.Type = { reader : ResponseReader ->
  GetSavedCardDetailQuery.Type.invoke(reader)
}
