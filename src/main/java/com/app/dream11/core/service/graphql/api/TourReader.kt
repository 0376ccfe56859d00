/*
 * Wraps ContestShareQuery.Tour.invoke in a singleton function object usable wherever a
 * (ResponseReader) -> Tour is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourReader : (ResponseReader) -> ContestShareQuery.Tour {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(reader)
}
