package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * An object rather than a class, because reading a Tour needs no per-call state.
 */
internal object TourReader : (onStateChanged) -> ContestShareQuery.Tour {
  override fun invoke(reader: onStateChanged): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(reader)
}
