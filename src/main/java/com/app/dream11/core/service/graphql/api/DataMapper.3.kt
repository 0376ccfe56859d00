package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Top-level mapper that builds Data by delegating to ContestShareQuery.Data.invoke.
 */
class DataMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(responseReader)
}
