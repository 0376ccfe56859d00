package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one Amount object from the reader it is given.
 */
internal val ShmeUpcomingMatchesQueryWinnerBreakupAmountReader: (onStateChanged) -> ShmeUpcomingMatchesQuery.Amount =
    { reader -> ShmeUpcomingMatchesQuery.Amount.invoke(reader) }
