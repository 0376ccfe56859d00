package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; GUserTeam.TeamPreviewArtwork.invoke alone decides how artwork is read.
 */
object TeamPreviewArtworkMapper : `ComponentActivity$2$2` {
  override fun map(responseReader: onStateChanged): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork.invoke(responseReader)
}
