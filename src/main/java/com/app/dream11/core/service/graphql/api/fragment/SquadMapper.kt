/*
 * Reads one squad from an Apollo response reader by passing the reader to the squad's invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object SquadMapper : ResponseFieldMapper<GUserTeam.Squad> {
  override fun map(responseReader: ResponseReader): GUserTeam.Squad = GUserTeam.Squad.invoke(responseReader)
}
