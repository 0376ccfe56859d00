package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Pass-through to TokenisationMessages.invoke, kept as a value for reuse across reads.
 */
val TokenisationMessagesReader: (ResponseReader) -> GetSavedCardDetailQuery.TokenisationMessages = { reader ->
    GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
}
