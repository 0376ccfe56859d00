/*
 * Reads one list element as a MyTeam: readObject opens that element's object and hands its reader
 * to MyTeamReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyTeamObjectReader : Function1<ResponseReader.ListItemReader, ContestItem.MyTeam> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestItem.MyTeam = reader.readObject(MyTeamReader)
}
