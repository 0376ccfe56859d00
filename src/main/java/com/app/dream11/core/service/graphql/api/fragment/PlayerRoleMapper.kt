/*
 * Adapts GUserTeam.PlayerRole.invoke to Apollo's ResponseFieldMapper interface, building a single
 * PlayerRole from the ResponseReader passed to map.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerRoleMapper : ResponseFieldMapper<GUserTeam.PlayerRole> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole =
      GUserTeam.PlayerRole.invoke(responseReader)
}
