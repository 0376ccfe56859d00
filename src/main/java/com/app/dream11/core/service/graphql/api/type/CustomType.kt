package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.ScalarType

/**
 * The custom GraphQL scalars of the schema and the classes that hold their values.
 */
enum class CustomType : ScalarType {
  DATE {
    override fun typeName(): String = "Date"
    override fun className(): String = "kotlin.Any"
  },
  DATETIME {
    override fun typeName(): String = "DateTime"
    override fun className(): String = "kotlin.Any"
  },
  ID {
    override fun typeName(): String = "ID"
    override fun className(): String = "kotlin.String"
  }
}
