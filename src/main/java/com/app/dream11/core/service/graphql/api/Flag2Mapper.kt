package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Separate from FlagMapper since Flag2 is its own type; parsing in Flag2.invoke.
 */
public class Flag2Mapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.Flag2> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.Flag2 =
      ShmeUpcomingMatchesQuery.Flag2.invoke(responseReader)
}
