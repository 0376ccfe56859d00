/*
 * Adapts GUserTeam.PlayerType.Fragments.invoke to Apollo's ResponseFieldMapper interface, so a
 * PlayerType's fragment data is built from the ResponseReader given to map.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerTypeFragmentsMapper : ResponseFieldMapper<GUserTeam.PlayerType.Fragments> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerType.Fragments =
      GUserTeam.PlayerType.Fragments.invoke(responseReader)
}
