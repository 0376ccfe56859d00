/*
 * Reads each list element as an object and hands that element's reader to SquadReader to build a
 * GUserTeam.Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object SquadListItemReader : Function1<ListItemReader, GUserTeam.Squad> {
  override fun invoke(reader: ListItemReader): GUserTeam.Squad = reader.readObject {
    SquadReader.invoke(it)
  }

}
