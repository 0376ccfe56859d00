package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; reading a squad is done by GUserTeam.Squad.invoke alone.
 */
object SquadMapper : `ComponentActivity$2$2` {
  override fun map(responseReader: onStateChanged): GUserTeam.Squad = GUserTeam.Squad.invoke(responseReader)
}
