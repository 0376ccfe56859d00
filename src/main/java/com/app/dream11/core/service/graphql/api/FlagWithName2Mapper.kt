package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * FlagWithName2 is its own type, so it needs its own mapper.
 */
public class FlagWithName2Mapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.FlagWithName2> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.FlagWithName2 =
      ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
}
