package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Separate from FlagMapper since Flag1 is its own type; parsing in Flag1.invoke.
 */
public class Flag1Mapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.Flag1> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.Flag1 =
      ShmeUpcomingMatchesQuery.Flag1.invoke(responseReader)
}
