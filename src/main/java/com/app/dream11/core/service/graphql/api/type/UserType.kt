package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum UserType: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class UserType(
  override val rawValue: String
) : EnumValue {
  CELEBRITY("CELEBRITY"),
  DELETED("DELETED"),
  NORMAL("NORMAL"),
  PAGE("PAGE"),
  SPORTAN("SPORTAN"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): UserType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
