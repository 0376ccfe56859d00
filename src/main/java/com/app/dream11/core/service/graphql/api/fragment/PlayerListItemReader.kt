/*
 * Reads each list element as an object and passes that element's reader to PlayerReader to build a
 * GUserTeam.Player.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object PlayerListItemReader : Function1<ListItemReader, GUserTeam.Player> {
  override fun invoke(reader: ListItemReader): GUserTeam.Player = reader.readObject {
    PlayerReader.invoke(it)
  }

}
