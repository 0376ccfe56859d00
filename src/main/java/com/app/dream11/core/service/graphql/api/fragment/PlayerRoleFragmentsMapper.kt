/*
 * Adapts GUserTeam.PlayerRole.Fragments.invoke to Apollo's ResponseFieldMapper interface, so a
 * PlayerRole's fragment data is built from the ResponseReader given to map.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerRoleFragmentsMapper : ResponseFieldMapper<GUserTeam.PlayerRole.Fragments> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole.Fragments =
      GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
