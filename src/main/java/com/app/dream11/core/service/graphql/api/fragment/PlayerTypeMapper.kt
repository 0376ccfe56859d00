/*
 * Adapts GUserTeam.PlayerType.invoke to Apollo's ResponseFieldMapper interface, building a single
 * PlayerType from the ResponseReader passed to map.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerTypeMapper : ResponseFieldMapper<GUserTeam.PlayerType> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerType =
      GUserTeam.PlayerType.invoke(responseReader)
}
