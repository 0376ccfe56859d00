package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless; parsing of the entry fee object is left to EntryFee.invoke.
 */
public class EntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.EntryFee =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
