package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * FlagWithName1 is its own type, so it needs its own mapper.
 */
public class FlagWithName1Mapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.FlagWithName1> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.FlagWithName1 =
      ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
}
