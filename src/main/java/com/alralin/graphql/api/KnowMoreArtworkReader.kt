/*
 * Wraps GetSavedCardDetailQuery.Artwork1.invoke as a function value that takes a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

val KnowMoreArtworkReader: (ResponseReader) -> GetSavedCardDetailQuery.Artwork1 = { reader ->
    GetSavedCardDetailQuery.Artwork1.invoke(reader)
}
