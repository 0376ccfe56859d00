package com.alralin.graphql.api

import runtime.ResponseReader

/**
 * Pass-through to TokenisationMessages.invoke, kept as a value for reuse across reads.
 */
val TokenisationMessagesReader: (ResponseReader) -> GetSavedCardDetailQuery.TokenisationMessages = { reader ->
    GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
}
