/*
 * Singleton function that converts an object reader into MatchData.MyNetworkInfo by delegating to
 * MyNetworkInfo.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMyNetworkInfoReader : Function1<ResponseReader, MatchData.MyNetworkInfo> {
  public override fun invoke(reader: ResponseReader): MatchData.MyNetworkInfo = MatchData.MyNetworkInfo.invoke(reader)
}
