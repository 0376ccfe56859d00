/*
 * Reads each list element as an object and passes that element's reader to PlayerTypeReader to
 * build a GUserTeam.PlayerType.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object PlayerTypeListItemReader : Function1<ListItemReader, GUserTeam.PlayerType> {
  override fun invoke(reader: ListItemReader): GUserTeam.PlayerType = reader.readObject {
    PlayerTypeReader.invoke(it)
  }

}
