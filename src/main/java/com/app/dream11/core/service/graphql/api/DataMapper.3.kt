package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Top-level mapper that builds Data by delegating to ContestShareQuery.Data.invoke.
 */
class DataMapper : `ComponentActivity$2$2`<ContestShareQuery.Data> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(responseReader)
}
