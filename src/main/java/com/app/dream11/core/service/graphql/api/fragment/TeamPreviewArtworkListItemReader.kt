/*
 * Reads each list element as an object through readObject, then hands that element's reader to
 * TeamPreviewArtworkReader to build a GUserTeam.TeamPreviewArtwork.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object TeamPreviewArtworkListItemReader : Function1<ListItemReader,
    GUserTeam.TeamPreviewArtwork> {
  override fun invoke(reader: ListItemReader): GUserTeam.TeamPreviewArtwork = reader.readObject {
    TeamPreviewArtworkReader.invoke(it)
  }

}
