package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; every call delegates to ForyouContests.invoke on the given reader.
 */
public class ForyouContestsMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.ForyouContests> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.ForyouContests =
      ShmeUpcomingMatchesQuery.ForyouContests.invoke(responseReader)
}
