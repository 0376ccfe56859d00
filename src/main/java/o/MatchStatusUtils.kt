package o

import com.app.dream11.core.service.graphql.api.type.MatchStatus

/** What a match's status means for the chat's contest cards: the round is locked once the match has started. */
object MatchStatusUtils {
    fun isCompleted(status: MatchStatus?): Boolean = status == MatchStatus.COMPLETED || status == MatchStatus.ABANDONED

    /** The match has started (live, in review or over): teams and joins are locked. */
    fun isPostRoundLock(status: MatchStatus?): Boolean = status == MatchStatus.IN_PROGRESS ||
        status == MatchStatus.WAITING_FOR_REVIEW || isCompleted(status)

    fun isDeadlinePassed(status: MatchStatus?): Boolean = isPostRoundLock(status)
}

typealias MatchStatusHelper = MatchStatusUtils
