package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum Behaviour: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class Behaviour(
  override val rawValue: String
) : EnumValue {
  DYNAMIC("DYNAMIC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Behaviour = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
