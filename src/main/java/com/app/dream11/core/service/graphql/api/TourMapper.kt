package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Mapper counterpart of TourReader; both delegate to Tour.invoke.
 */
class TourMapper : `ComponentActivity$2$2`<ContestShareQuery.Tour> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(responseReader)
}
