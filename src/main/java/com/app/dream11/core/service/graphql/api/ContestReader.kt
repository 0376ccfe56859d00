package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Same delegation as ContestMapper, but exposed as a function value instead of a mapper.
 */
internal object ContestReader : (onStateChanged) -> ContestShareQuery.Contest {
  override fun invoke(reader: onStateChanged): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(reader)
}
