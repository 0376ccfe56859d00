/*
 * Reads a single list element as a nullable string using readString.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

val EnforcedLongMessagesReader: (ListItemReader) -> String? = { reader ->
    reader.readString()
}
