package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Same parsing as FilterOptionReader, exposed through map instead of invoke.
 */
public class FilterOptionMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.FilterOption> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.FilterOption =
      ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
