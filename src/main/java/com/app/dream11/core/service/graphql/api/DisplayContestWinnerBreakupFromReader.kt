/*
 * Builds a WinnerBreakup from an object reader; DisplayContestWinnerBreakupFromObject calls it for
 * each element of a list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestWinnerBreakupFromReader :
    Function1<ResponseReader, WinnerBreakup> {
  override fun invoke(reader: ResponseReader): WinnerBreakup = WinnerBreakup(reader)
}
