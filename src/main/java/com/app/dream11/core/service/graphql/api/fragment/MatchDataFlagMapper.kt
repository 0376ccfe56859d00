/*
 * Wraps MatchData.Flag.invoke as a ResponseFieldMapper, so callers expecting a mapper get a Flag
 * from the current ResponseReader, with no stored state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataFlagMapper : ResponseFieldMapper<MatchData.Flag> {
  public override fun map(responseReader: ResponseReader): MatchData.Flag = MatchData.Flag.invoke(responseReader)
}
