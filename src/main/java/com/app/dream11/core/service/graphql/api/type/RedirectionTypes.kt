package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum RedirectionTypes: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class RedirectionTypes(
  override val rawValue: String
) : EnumValue {
  EXT_INSIDEAPP("EXT_INSIDEAPP"),
  EXT_OUTSIDEAPP("EXT_OUTSIDEAPP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RedirectionTypes = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
