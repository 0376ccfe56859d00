/*
 * Maps the whole query response by delegating to ShmeUpcomingMatchesQuery.Data's invoke, which
 * reads the fields from responseReader; the result is typed Any?.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryResponseFieldMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
