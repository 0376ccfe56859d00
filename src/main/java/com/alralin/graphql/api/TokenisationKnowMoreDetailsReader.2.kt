package com.alralin.graphql.api

import runtime.ResponseReader

/**
 * Pass-through for TokenisationKnowMoreDetails; any parse failure comes from invoke itself.
 */
val TokenisationKnowMoreDetailsReader: (ResponseReader) -> GetSavedCardDetailQuery.TokenisationKnowMoreDetails = { reader ->
    GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
}
