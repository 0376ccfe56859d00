package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Adapts ContestShareQuery.Contest.invoke to the ResponseFieldMapper map contract and holds no
 * state.
 */
class ContestMapper : ResponseFieldMapper<ContestShareQuery.Contest> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(responseReader)
}
