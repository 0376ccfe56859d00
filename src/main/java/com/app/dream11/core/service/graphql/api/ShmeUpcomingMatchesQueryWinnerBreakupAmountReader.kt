package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one Amount object from the reader it is given.
 */
internal val ShmeUpcomingMatchesQueryWinnerBreakupAmountReader: (onStateChanged) -> ShmeUpcomingMatchesQuery.Amount =
    { reader -> ShmeUpcomingMatchesQuery.Amount.invoke(reader) }
