package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum CardCategory: the values that the app names, and UNKNOWN__ for any other raw value.
 */
enum class CardCategory(
  override val rawValue: String
) : EnumValue {
  CREDIT("CREDIT"),
  DEBIT("DEBIT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CardCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
