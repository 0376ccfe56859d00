/*
 * Reads each list element as an object through readObject, then hands that element's reader to
 * TeamCardBackgroundReader to build a GUserTeam.TeamCardBackground.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object TeamCardBackgroundListItemReader : Function1<ListItemReader,
    GUserTeam.TeamCardBackground> {
  override fun invoke(reader: ListItemReader): GUserTeam.TeamCardBackground = reader.readObject {
    TeamCardBackgroundReader.invoke(it)
  }

}
