package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum BinDetailsPaymentFlow: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class BinDetailsPaymentFlow(
  override val rawValue: String
) : EnumValue {
  MANAGE_PAYMENTS("MANAGE_PAYMENTS"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): BinDetailsPaymentFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
