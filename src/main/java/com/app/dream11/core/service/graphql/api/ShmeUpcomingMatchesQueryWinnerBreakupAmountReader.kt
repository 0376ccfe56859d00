/*
 * Reads one Amount object for a winner breakup by delegating to ShmeUpcomingMatchesQuery.Amount's
 * invoke on the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ShmeUpcomingMatchesQueryWinnerBreakupAmountReader: (ResponseReader) -> ShmeUpcomingMatchesQuery.Amount =
    { reader -> ShmeUpcomingMatchesQuery.Amount.invoke(reader) }
