/*
 * Maps a ResponseReader to MatchData.MyNetworkInfo.Fragments by forwarding to its invoke, which
 * gives this nested fragments holder the same ResponseFieldMapper entry point as the other types.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataMyNetworkInfoFragmentsMapper : ResponseFieldMapper<MatchData.MyNetworkInfo.Fragments> {
  public override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo.Fragments =
      MatchData.MyNetworkInfo.Fragments.invoke(responseReader)
}
