package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import operation.OperationTypes

/**
 * Upcoming-matches query. Data fills both result type slots, so the query's result is that same
 * Data class, and variables use the shared OperationTypes.QueryVariables type. In DisplayContest,
 * fields such as prizeAmount, entryFee, contestCategory and match are non-null, so every contest
 * must carry them to be built.
 */
class ShmeUpcomingMatchesQuery :
  Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, OperationTypes.QueryVariables> {
  // Contest fields returned by the upcoming matches query.
  public data class DisplayContest(
    public val __typename: String,
    public val _id: String?,
    public val isInfiniteEntry: Boolean,
    public val currentPrizeDisplayText: String?,
    public val isBulkJoinEnabled: Boolean?,
    public val contestType: String,
    public val contestName: String?,
    public val numberOfWinners: Int,
    public val prizeAmount: PrizeAmount,
    public val winnerBreakup: List<WinnerBreakup>?,
    public val currentPrizeAmount: CurrentPrizeAmount?,
    public val hasJoined: Boolean,
    public val contestSize: Int,
    public val currentSize: Int,
    public val entryFee: EntryFee,
    public val id: String?,
    public val isFreeEntry: Boolean,
    public val site: String,
    public val contestCategory: ContestCategory,
    public val teamName: String?,
    public val prizeDisplayText: String?,
    public val behaviour: Behaviour?,
    public val isPartnerContest: Boolean?,
    public val effectiveEntryFee: EffectiveEntryFee?,
    public val winnerPercent: Int,
    public val inviteCode: String,
    public val explanation: String?,
    public val joinedTeamsCount: Int?,
    public val maxAllowedTeams: Int?,
    public val isMultipleEntry: Boolean,
    public val isGuaranteed: Boolean,
    public val match: Match,
  )
}
