package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one list item as a String, returned unchanged from the item reader.
 */
object TokenisationKnowMoreLongMessageReader : (onStateChanged.ListItemReader) -> String {
  override fun invoke(reader: onStateChanged.ListItemReader): String = reader.readString()
}
