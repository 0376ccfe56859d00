package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum ContestCategory: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class ContestCategory(
  override val rawValue: String
) : EnumValue {
  FREE("FREE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ContestCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
