/*
 * Exposes MatchData.Squad.invoke through Apollo's ResponseFieldMapper, letting mapper-based code
 * get a Squad from a ResponseReader in a single call.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataSquadMapper : ResponseFieldMapper<MatchData.Squad> {
  public override fun map(responseReader: ResponseReader): MatchData.Squad = MatchData.Squad.invoke(responseReader)
}
