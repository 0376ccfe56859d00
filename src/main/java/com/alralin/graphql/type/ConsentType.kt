package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum ConsentType: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class ConsentType(
  override val rawValue: String
) : EnumValue {
  EXPLICIT("EXPLICIT"),
  IMPLICIT("IMPLICIT"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ConsentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
