/*
 * Wraps GUserTeam.TeamPreviewArtwork.invoke as a function value; TeamPreviewArtworkListItemReader
 * calls it with each list element's object reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamPreviewArtworkReader : Function1<ResponseReader,
    GUserTeam.TeamPreviewArtwork> {
  override
      fun invoke(reader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork.invoke(reader)

}
