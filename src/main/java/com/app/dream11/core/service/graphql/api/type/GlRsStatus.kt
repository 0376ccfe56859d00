package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum GlRsStatus: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class GlRsStatus(
  override val rawValue: String
) : EnumValue {
  COMPLETED("COMPLETED"),
  LIVE("LIVE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): GlRsStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
