/*
 * Mapper for the top-level MatchData type: map forwards the ResponseReader to MatchData.invoke and
 * returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataMapper : ResponseFieldMapper<MatchData> {
  public override fun map(responseReader: ResponseReader): MatchData =
      MatchData.invoke(responseReader)
}
