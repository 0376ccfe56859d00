package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Mapper counterpart of SquadReader, so parsing stays in Squad.invoke.
 */
class SquadMapper : `ComponentActivity$2$2`<ContestShareQuery.Squad> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(responseReader)
}
