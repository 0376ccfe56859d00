package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; FlagWithName parsing is wholly delegated to FlagWithName.invoke.
 */
public class FlagWithNameMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.FlagWithName> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.FlagWithName =
      ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
}
