package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum LineupStatusEnum: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class LineupStatusEnum(
  override val rawValue: String
) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): LineupStatusEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
