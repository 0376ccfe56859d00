package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum ChannelCustomType: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class ChannelCustomType(
  override val rawValue: String
) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ChannelCustomType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
