/*
 * Wraps GUserTeam.Squad.invoke as a function value; SquadListItemReader calls it for each list
 * element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : Function1<ResponseReader, GUserTeam.Squad> {
  override fun invoke(reader: ResponseReader): GUserTeam.Squad = GUserTeam.Squad.invoke(reader)
}
