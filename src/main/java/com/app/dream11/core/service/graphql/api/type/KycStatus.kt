package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum KycStatus (ProfileQuery.UserCreated's): the app names no value, so any raw value is UNKNOWN__.
 */
enum class KycStatus(
  override val rawValue: String
) : EnumValue {
  UNKNOWN__("UNKNOWN__")
}
