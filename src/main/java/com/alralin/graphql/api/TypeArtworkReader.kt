package com.alralin.graphql.api

import runtime.ResponseReader.ListItemReader

/**
 * Reads each element as an object through TypeArtworkItemReader; the result may be null.
 */
val TypeArtworkReader: (ListItemReader) -> GetSavedCardDetailQuery.Artwork? = { reader ->
    reader.readObject(TypeArtworkItemReader)
}
