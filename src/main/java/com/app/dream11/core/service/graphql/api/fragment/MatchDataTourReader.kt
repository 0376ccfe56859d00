/*
 * Function value that builds a MatchData.Tour from a ResponseReader by forwarding directly to
 * MatchData.Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataTourReader : Function1<ResponseReader, MatchData.Tour> {
  public override fun invoke(reader: ResponseReader): MatchData.Tour = MatchData.Tour.invoke(reader)
}
