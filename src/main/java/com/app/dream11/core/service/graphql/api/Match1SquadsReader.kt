/*
 * Reads one element of a Squad2 list by opening it as an object through the list item reader and
 * building it with Match1SquadReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1SquadsReader : Function1<ResponseReader.ListItemReader, Squad2> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Squad2 =
      reader.readObject(Match1SquadReader)
}
