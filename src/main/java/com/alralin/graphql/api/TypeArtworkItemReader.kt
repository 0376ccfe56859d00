package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps GetSavedCardDetailQuery.Artwork.invoke; TypeArtworkReader passes it to readObject for each
 * list element.
 */
val TypeArtworkItemReader: (ResponseReader) -> GetSavedCardDetailQuery.Artwork = { reader ->
    GetSavedCardDetailQuery.Artwork.invoke(reader)
}
