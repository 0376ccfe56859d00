package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps FlagWithName.invoke so it fits the `ComponentActivity$2$2` map signature.
 */
class FlagWithNameMapper : `ComponentActivity$2$2`<ContestShareQuery.FlagWithName> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)
}
