/*
 * Wraps MatchData.MyNetworkInfo.invoke as a ResponseFieldMapper, so MyNetworkInfo objects are
 * built from whatever reader map receives, with no stored state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataMyNetworkInfoMapper : ResponseFieldMapper<MatchData.MyNetworkInfo> {
  public override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo =
      MatchData.MyNetworkInfo.invoke(responseReader)
}
