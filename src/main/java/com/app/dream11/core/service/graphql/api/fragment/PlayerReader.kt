/*
 * Wraps GUserTeam.Player.invoke as a function value; PlayerListItemReader calls it for each list
 * element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerReader : Function1<ResponseReader, GUserTeam.Player> {
  override fun invoke(reader: ResponseReader): GUserTeam.Player = GUserTeam.Player.invoke(reader)
}
