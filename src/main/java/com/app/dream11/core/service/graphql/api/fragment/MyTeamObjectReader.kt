package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * A nested MyTeam is read through MyTeamReader, so it parses like a top-level one.
 */
internal object MyTeamObjectReader : Function1<onStateChanged.ListItemReader, ContestItem.MyTeam> {
  override fun invoke(reader: onStateChanged.ListItemReader): ContestItem.MyTeam = reader.readObject(MyTeamReader)
}
