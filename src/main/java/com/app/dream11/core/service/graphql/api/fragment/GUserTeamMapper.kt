package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapter that lets GUserTeam parsing plug in wherever a ResponseFieldMapper is expected.
 */
class GUserTeamMapper : ResponseFieldMapper<GUserTeam> {
  override fun map(responseReader: ResponseReader): GUserTeam = GUserTeam.invoke(responseReader)
}
