package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; every call delegates to Filter.invoke on the given reader.
 */
public class FilterMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.Filter> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.Filter =
      ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}
