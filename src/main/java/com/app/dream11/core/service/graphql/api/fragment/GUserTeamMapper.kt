/*
 * Adapts GUserTeam.invoke to Apollo's ResponseFieldMapper interface, building a GUserTeam from
 * whatever ResponseReader is passed to map.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamMapper : ResponseFieldMapper<GUserTeam> {
  override fun map(responseReader: ResponseReader): GUserTeam = GUserTeam.invoke(responseReader)
}
