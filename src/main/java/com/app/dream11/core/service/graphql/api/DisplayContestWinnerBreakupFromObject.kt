/*
 * Reads one WinnerBreakup list element: the list item reader opens the nested object, and
 * DisplayContestWinnerBreakupFromReader builds the WinnerBreakup from it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestWinnerBreakupFromObject :
    Function1<ResponseReader.ListItemReader, WinnerBreakup> {
  override fun invoke(reader: ResponseReader.ListItemReader): WinnerBreakup =
      reader.readObject(DisplayContestWinnerBreakupFromReader)
}
