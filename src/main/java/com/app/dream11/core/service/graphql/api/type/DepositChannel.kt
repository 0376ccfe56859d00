package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum DepositChannel: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class DepositChannel(
  override val rawValue: String
) : EnumValue {
  GOOGLEPAY("GOOGLEPAY"),
  PHONEPE("PHONEPE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DepositChannel = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
