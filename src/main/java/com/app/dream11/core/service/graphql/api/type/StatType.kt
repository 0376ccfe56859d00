package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum StatType: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class StatType(
  override val rawValue: String
) : EnumValue {
  FEATURE_LOCAL_CACHE_EVENT("FEATURE_LOCAL_CACHE_EVENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): StatType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
