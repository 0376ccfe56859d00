package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Turns each list element into an Int, the same way CvvLengthReader does.
 */
object ValidLengthReader : Function1<onStateChanged.ListItemReader, Int> {
  override fun invoke(reader: onStateChanged.ListItemReader): Int = reader.readInt()
}
