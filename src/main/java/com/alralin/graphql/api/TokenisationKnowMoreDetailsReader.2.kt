package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Pass-through for TokenisationKnowMoreDetails; any parse failure comes from invoke itself.
 */
val TokenisationKnowMoreDetailsReader: (ResponseReader) -> GetSavedCardDetailQuery.TokenisationKnowMoreDetails = { reader ->
    GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
}
