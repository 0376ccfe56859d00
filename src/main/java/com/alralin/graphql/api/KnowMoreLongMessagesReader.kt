package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

/**
 * Reads a single list element as a nullable string using readString.
 */
val KnowMoreLongMessagesReader: (ListItemReader) -> String? = { reader ->
    reader.readString()
}
