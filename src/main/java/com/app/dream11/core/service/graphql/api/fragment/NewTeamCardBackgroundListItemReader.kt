/*
 * Reads one list element as an object through readObject, then hands that element's nested
 * ResponseReader to NewTeamCardBackgroundReader, which builds the GUserTeam.NewTeamCardBackground
 * returned for the element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object NewTeamCardBackgroundListItemReader : Function1<ListItemReader,
    GUserTeam.NewTeamCardBackground> {
  override
      fun invoke(reader: ListItemReader): GUserTeam.NewTeamCardBackground = reader.readObject {
    NewTeamCardBackgroundReader.invoke(it)
  }

}
