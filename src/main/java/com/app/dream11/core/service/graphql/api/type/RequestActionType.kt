package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum RequestActionType: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class RequestActionType(
  override val rawValue: String
) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RequestActionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
