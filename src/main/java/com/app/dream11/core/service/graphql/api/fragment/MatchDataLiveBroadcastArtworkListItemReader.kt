/*
 * Reads each artwork list element as a nested object through MatchDataLiveBroadcastArtworkReader,
 * giving one MatchData.Artwork for every element of the list.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastArtworkListItemReader : Function1<ResponseReader.ListItemReader,
    MatchData.Artwork> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Artwork =
      reader.readObject(MatchDataLiveBroadcastArtworkReader
      )
}
