/*
 * Stateless function value that builds a MatchData.LiveBroadcast from an object reader by
 * forwarding straight to LiveBroadcast.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastReader : Function1<ResponseReader, MatchData.LiveBroadcast> {
  public override fun invoke(reader: ResponseReader): MatchData.LiveBroadcast = MatchData.LiveBroadcast.invoke(reader)
}
