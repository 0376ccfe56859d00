package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of Player parsing; it calls the same invoke as PlayerReader.
 */
class PlayerMapper : ResponseFieldMapper<GUserTeam.Player> {
  override fun map(responseReader: ResponseReader): GUserTeam.Player =
      GUserTeam.Player.invoke(responseReader)
}
