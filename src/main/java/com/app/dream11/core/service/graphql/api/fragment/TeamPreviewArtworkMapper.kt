/*
 * Lets Apollo's field mapper interface read one team preview artwork, by passing the response
 * reader to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TeamPreviewArtworkMapper : ResponseFieldMapper<GUserTeam.TeamPreviewArtwork> {
  override fun map(responseReader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork.invoke(responseReader)
}
