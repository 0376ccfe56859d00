/*
 * Wraps ContestShareQuery.Contest.invoke in a singleton function object, so it can be passed
 * wherever a (ResponseReader) -> Contest is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestReader : (ResponseReader) -> ContestShareQuery.Contest {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(reader)
}
