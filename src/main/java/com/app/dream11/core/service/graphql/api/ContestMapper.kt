package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Adapts ContestShareQuery.Contest.invoke to the `ComponentActivity$2$2` map contract and holds no
 * state.
 */
class ContestMapper : `ComponentActivity$2$2`<ContestShareQuery.Contest> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(responseReader)
}
