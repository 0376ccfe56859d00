/*
 * Wraps GetSavedCardDetailQuery.Artwork2.invoke as a function value that takes a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

val EnforcedArtworkReader: (ResponseReader) -> GetSavedCardDetailQuery.Artwork2 = { reader ->
    GetSavedCardDetailQuery.Artwork2.invoke(reader)
}
