package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; all field parsing for EffectiveEntryFee lives in its companion invoke.
 */
public class EffectiveEntryFeeMapper :
    `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.EffectiveEntryFee =
      ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(responseReader)
}
