package com.alralin.graphql.api

import runtime.ResponseReader.ListItemReader

/**
 * Reads one list element; the String? return lets null elements stay null.
 */
val EnforcedBulletPointersReader: (ListItemReader) -> String? = { reader ->
    reader.readString()
}
