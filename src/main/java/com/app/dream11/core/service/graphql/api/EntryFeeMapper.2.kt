package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; parsing of the entry fee object is left to EntryFee.invoke.
 */
public class EntryFeeMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.EntryFee> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.EntryFee =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
