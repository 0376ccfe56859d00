/*
 * Exposes MatchData.FlagWithName.invoke through Apollo's ResponseFieldMapper interface; map keeps
 * no state between calls, so one instance can be reused for every response.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataFlagWithNameMapper : ResponseFieldMapper<MatchData.FlagWithName> {
  public override fun map(responseReader: ResponseReader): MatchData.FlagWithName =
      MatchData.FlagWithName.invoke(responseReader)
}
