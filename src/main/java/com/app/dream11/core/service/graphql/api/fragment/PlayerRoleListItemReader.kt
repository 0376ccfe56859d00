/*
 * Reads each list element as an object and passes that element's reader to PlayerRoleReader to
 * build a GUserTeam.PlayerRole.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object PlayerRoleListItemReader : Function1<ListItemReader, GUserTeam.PlayerRole> {
  override fun invoke(reader: ListItemReader): GUserTeam.PlayerRole = reader.readObject {
    PlayerRoleReader.invoke(it)
  }

}
