package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

/**
 * Reads each list element as an object built by TypeArtworkItemReader, typed as a nullable
 * Artwork.
 */
val TypeArtworkReader: (ListItemReader) -> GetSavedCardDetailQuery.Artwork? = { reader ->
    reader.readObject(TypeArtworkItemReader)
}
