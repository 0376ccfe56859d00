/*
 * Reads one list element as a nullable string through ListItemReader.readString.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

val KnowMoreBulletPointersReader: (ListItemReader) -> String? = { reader ->
    reader.readString()
}
