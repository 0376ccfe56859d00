package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of PlayerType parsing; it calls the same invoke as PlayerTypeReader.
 */
class PlayerTypeMapper : ResponseFieldMapper<GUserTeam.PlayerType> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerType =
      GUserTeam.PlayerType.invoke(responseReader)
}
