/*
 * Plugs MatchData.Artwork.invoke into Apollo's ResponseFieldMapper interface, so mapper-based code
 * can build an Artwork from any ResponseReader it receives.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataArtworkMapper : ResponseFieldMapper<MatchData.Artwork> {
  public override fun map(responseReader: ResponseReader): MatchData.Artwork =
      MatchData.Artwork.invoke(responseReader)
}
