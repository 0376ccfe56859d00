package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one list item as a String, returned unchanged from the item reader.
 */
object TokenisationKnowMoreBulletPointReader : (onStateChanged.values) -> String {
  override fun invoke(reader: onStateChanged.values): String = reader.`$values`()
}
