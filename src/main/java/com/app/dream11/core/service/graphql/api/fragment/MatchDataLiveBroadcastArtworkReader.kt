/*
 * Turns an object reader into a MatchData.Artwork through Artwork.invoke; it is a singleton, so
 * list readers can pass it directly to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastArtworkReader : Function1<ResponseReader, MatchData.Artwork> {
  public override fun invoke(reader: ResponseReader): MatchData.Artwork = MatchData.Artwork.invoke(reader)
}
