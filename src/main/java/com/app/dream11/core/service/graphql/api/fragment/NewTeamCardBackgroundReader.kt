/*
 * Wraps GUserTeam.NewTeamCardBackground.invoke as a function value;
 * NewTeamCardBackgroundListItemReader calls it with each list element's object reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewTeamCardBackgroundReader : Function1<ResponseReader,
    GUserTeam.NewTeamCardBackground> {
  override
      fun invoke(reader: ResponseReader): GUserTeam.NewTeamCardBackground =
      GUserTeam.NewTeamCardBackground.invoke(reader)

}
