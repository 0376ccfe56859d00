package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Only delegates, so changing how backgrounds are read means editing
 * GUserTeam.TeamCardBackground.invoke.
 */
object TeamCardBackgroundMapper : `ComponentActivity$2$2` {
  override fun map(responseReader: onStateChanged): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground.invoke(responseReader)
}
