/*
 * Backs a chat card for one contest by merging the static card data passed in with live contest
 * data fetched through queryObservable, exposing the result as observable fields for a data-bound
 * layout. Most derived fields map over contestDataObservable, which pairs the loading flag with
 * the latest fetched result, so each emission recomputes texts, colours, icons and visibilities
 * together. fetchDynamicData and markDataAsStale start a fetch, updateData stores the match status
 * before publishing the result, and the attach callbacks decide whether a stale card refetches at
 * once. Join clicks and touch events go to the constructor callbacks.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import common.CountDownTimerListener
import common.Optional
import common.RankTextItem
import common.formatAmount
import common.formatCount
import common.parseDate
import common.squadOne
import common.squadTwo
import java.util.Date
import o.ResourceProvider

/**
 * Implements IDynamicChatCell so the chat list can ask it to load its live data and report attach
 * and detach. currentServerTime is used once, to decide whether the round deadline has already
 * passed when the card is built.
 */
class DynamicChatContestCardVM(
    val chatContestCard: ChatContestCard,
    private val onJoinRequest: (ChatContestCard) -> Unit,
    val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit,
    currentServerTime: Date,
    val resourceProvider: ResourceProvider,
    val queryObservable: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data>,
    val onLeagueCardLongClicked: (MotionEvent) -> Unit,
    val onLeagueCardDoubleTapped: (MotionEvent) -> Unit
) : IDynamicChatCell {

    /**
     * Holds the current fetch subscription so a new fetch can dispose of the previous one first.
     */
    private var disposable: Disposable? = null

    /**
     * Starts with Optional(null), so subscribers get a value before any fetch. The mapped fields
     * test isEmpty before calling get(), and treat the empty case as "no live data yet".
     */
    var contestData = BehaviorSubject.createDefault(Optional(null as DynamicContestChatCardQuery.Data?))
    /**
     * Has no initial value, so get() returns null until the first fetch finishes. Success sets
     * true, failure sets false, and markDataAsStale sets false.
     */
    var isDataLoaded = RxObservableField<Boolean>()

    var dynamicDataLoading = RxObservableField(false)

    /**
     * Written as a side effect of winningAmountText's mapping, not by its own stream.
     */
    var hasUserWon = RxObservableField(false)

    /**
     * Emits when either the loading flag or the contest data changes. Each emission is a (loading,
     * Optional data) pair that the fields below destructure.
     */
    val contestDataObservable =
        Observable.combineLatest(dynamicDataLoading.asObservable(), contestData) { loading, data ->
            Pair(loading, data)
        }

    /**
     * Set only in updateData, before the data is pushed. Until then it stays UNKNOWN__, and
     * several fields read this field rather than the status inside the emitted data.
     */
    var matchStatus = MatchStatus.UNKNOWN__

    /**
     * Hidden while loading and until isDataLoaded has been set at least once. A failed fetch sets
     * it to false, which still passes the null check. After that the button shows for every status
     * except COMPLETED, WAITING_FOR_REVIEW and IN_PROGRESS. startWith(false) keeps it hidden
     * before the first pair arrives.
     */
    val joinButtonVisibility = RxObservableField(
        contestDataObservable
            .map { (isDynamicDataLoading, contestData) ->
                !isDynamicDataLoading && isDataLoaded.get() != null && (matchStatus == MatchStatus.UNKNOWN__ ||
                        (matchStatus != MatchStatus.COMPLETED
                                && matchStatus != MatchStatus.WAITING_FOR_REVIEW
                                && matchStatus != MatchStatus.IN_PROGRESS))
            }
            .startWith(false)
    )

    /**
     * True only for a started or finished match (COMPLETED, IN_PROGRESS or WAITING_FOR_REVIEW)
     * where the fetched contest has a null or empty myTeams. Every other status returns false
     * before the data is checked.
     */
    val notJoinedLayoutVisibility = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                when {
                    (matchStatus != MatchStatus.COMPLETED && matchStatus != MatchStatus.IN_PROGRESS
                            && matchStatus != MatchStatus.WAITING_FOR_REVIEW) -> false
                    contestData.isEmpty -> false
                    else -> {
                        val data = contestData.get().contest
                        data.myTeams.isNullOrEmpty()
                    }
                }
            }
            .startWith(false))

    /**
     * Shown only when the match is COMPLETED and the fetched contest lists at least one of the
     * user's teams.
     */
    val winningLayoutVisibility = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                if (contestData.isEmpty) {
                    false
                } else {
                    // hasUserJoinedContest is true and match is completed
                    val data = contestData.get().contest
                    matchStatus == MatchStatus.COMPLETED && data.myTeams != null && !data.myTeams.isEmpty()
                }
            }
            .startWith(false))

    /**
     * The running-match counterpart of winningLayoutVisibility. It requires at least one team and
     * an IN_PROGRESS or WAITING_FOR_REVIEW status.
     */
    val joinedLayoutVisibility = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                if (contestData.isEmpty) {
                    false
                } else {
                    val data = contestData.get().contest
                    //  User has joined and match is running
                    (matchStatus == MatchStatus.WAITING_FOR_REVIEW || matchStatus == MatchStatus.IN_PROGRESS) && data.myTeams != null && !data.myTeams.isEmpty()
                }
            }
            .startWith(false))


    /**
     * Before any data arrives the button uses the enabled colour. After that the colour follows
     * isJoinEnabled on the fetched contest.
     */
    val joinButtonTextColor =
        RxObservableField(
            contestDataObservable
                .map { (_, contestData) ->
                    if (contestData.isEmpty || isJoinEnabled(contestData.get().contest)) {
                        resourceProvider.getColor(com.app.dream11Pro.R.color.text_color_black)
                    } else {
                        resourceProvider.getColor(com.app.dream11Pro.R.color.color_dark_gray_3)
                    }
                }
        )

    /**
     * Uses the same rule as joinButtonTextColor, so background and text colour always switch
     * together.
     */
    val joinButtonBackgroundResource =
        RxObservableField(
            contestDataObservable
                .map { (_, contestData) ->
                    if (contestData.isEmpty || isJoinEnabled(contestData.get().contest)) {
                        com.app.dream11Pro.R.drawable.app_green_button_background
                    } else {
                        com.app.dream11Pro.R.drawable.app_secondary_button_disabled_background
                    }
                }
        )

    /**
     * Prefers the fetched match start time. When there is no data, or the start time is null, it
     * falls back to parsing the card's roundStartTime with the UTC timestamp pattern also used by
     * getRoundLocktime.
     */
    val roundLockTimerDate = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                (if (contestData.isEmpty) null else contestData.get()?.contest?.match?.startTime)
                    ?: Date(
                        parseDate(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.roundStartTime
                        )
                    )
            }
    )

    /**
     * Hidden while loading. With a fetched status, it is visible only for UP_COMING or
     * NOT_STARTED. Without data or status it falls back to isDeadlinePassed, and only an explicit
     * false shows it. Because isDeadlinePassed is not part of the combined stream, a timer
     * completion takes effect here only on the next emission.
     */
    val countDownTimerVisibility = RxObservableField(
        contestDataObservable
            .map { (isDynamicDataLoading, contestData) ->
                if (isDynamicDataLoading) {
                    false
                } else {
                    (if (!contestData.isEmpty)
                        contestData.get()
                            ?.contest?.match?.status?.let {
                            it == MatchStatus.UP_COMING || it == MatchStatus.NOT_STARTED
                        } else null) ?: (isDeadlinePassed.get() == false)
                }
            }
    )

    /**
     * Reads the status from the emitted data instead of the matchStatus field. No data, or an
     * upcoming, not-started or unknown status, yields an empty string.
     */
    val matchStatusText = RxObservableField(
        contestDataObservable.map { (_, data) -> when (if (data.isEmpty) null else data.get()?.contest?.match?.status) {
            MatchStatus.IN_PROGRESS -> resourceProvider.getString(com.app.dream11Pro.R.string.in_progress)
            MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(com.app.dream11Pro.R.string.under_review)
            MatchStatus.COMPLETED -> resourceProvider.getString(com.app.dream11Pro.R.string.completed)
            MatchStatus.ABANDONED -> resourceProvider.getString(com.app.dream11Pro.R.string.cancelled)
            else -> ""
        }
        }
    )

    /**
     * The no-data case (null) shares the red colour used for in-progress, not-started and upcoming
     * matches.
     */
    val matchStatusColor: RxObservableField<Int> = RxObservableField(
        contestDataObservable.map { (_, data) -> resourceProvider.getColor( when (if (data.isEmpty) null else data.get()?.contest?.match?.status) {
            null -> com.app.dream11Pro.R.color.color_red_3
            MatchStatus.IN_PROGRESS -> com.app.dream11Pro.R.color.color_red_3
            MatchStatus.NOT_STARTED -> com.app.dream11Pro.R.color.color_red_3
            MatchStatus.UP_COMING -> com.app.dream11Pro.R.color.color_red_3
            MatchStatus.WAITING_FOR_REVIEW -> com.app.dream11Pro.R.color.color_orange
            MatchStatus.COMPLETED -> com.app.dream11Pro.R.color.rae_color
            MatchStatus.ABANDONED -> com.app.dream11Pro.R.color.color_yellow_2
            else -> com.app.dream11Pro.R.color.text_color_black
        }) },
    )

    /**
     * The fetched prize text wins when present, otherwise the card's own display text is used.
     * startWith gives the field that static text before the first pair is emitted.
     */
    val prizePoolText = RxObservableField(
        contestDataObservable.map { (_, contestData) ->
            (if (!contestData.isEmpty) contestData.get()?.contest?.prizeDisplayText else null)
                ?: chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText.orEmpty()
        }.startWith(chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText.orEmpty())
    )

    val prizePoolTextVisibility = RxObservableField(
        contestDataObservable
            .map { (isDynamicDataLoading, _) ->
                !isDynamicDataLoading
            }
    )

    /**
     * Public free contests never show the loading placeholder. Every other contest shows it
     * exactly while a fetch is running.
     */
    val prizePoolShellLoadingVisibility = RxObservableField(
        contestDataObservable
            .map { (isDynamicDataLoading, _) ->
                if (isPublicFreeContest()) {
                    false
                } else {
                    isDynamicDataLoading
                }
            }
    )

    /**
     * Forwards the join request only when the card carries an invite code. Without one the click
     * does nothing.
     */
    val onDynamicJoinButtonClicked: () -> Unit = {
        chatContestCard.match.contestCardMetaInfo.inviteCode?.let {
            onJoinRequest(chatContestCard)
        }
    }

    /**
     * Uses the fetched tour name only when it is non-empty, otherwise the card's tour name, or an
     * empty string if that is null.
     */
    val tourName = RxObservableField(
        contestDataObservable.map { (_, contestData) ->
            if (!contestData.isEmpty && contestData.get().contest.tour.name.isNotEmpty()) {
                contestData.get().contest.tour.name
            } else {
                chatContestCard.match.tour.tourName.orEmpty()
            }
        }
    )

    /**
     * When the countdown ends it marks the deadline as passed, which countDownTimerVisibility then
     * uses as its fallback.
     */
    val countDowntimerListener = object : CountDownTimerListener {
        override fun onTimerCompleted(date: Date?) {
            isDeadlinePassed.set(true)
        }
    }

    /**
     * With no data the button just says join. For UP_COMING, NOT_STARTED or UNKNOWN__ the order of
     * checks is: joined with no room for another team shows "<fee> (joined)", joined with room
     * shows the fee with the joined label, a full contest shows "<fee> (full)", and anything else
     * shows the plain fee. Started or finished matches show the joined fee, or the view label if
     * not joined. Abandoned matches show the fee, with the joined label if joined.
     */
    val joinButtonText = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                if (contestData.isEmpty) {
                    resourceProvider.getString(com.app.dream11Pro.R.string.join)
                } else {
                    val data = contestData.get().contest
                    val hasJoined = hasUserJoinedContest(data)
                    // Room for another team needs a multi-entry contest below its team limit and
                    // not yet full.
                    val moreTeamAllowed =
                        isMoreTeamAllowedToJoin(data) && !isContestFull(data)
                    when (matchStatus) {
                        MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ ->
                            if (hasJoined && !moreTeamAllowed) {
                                "${getEntryFee()} (" + resourceProvider.getString(
                                    com.app.dream11Pro.R.string.joined
                                ) + ")"
                            } else if (hasJoined && moreTeamAllowed)
                                getJoinButtonName(
                                    data,
                                    data.effectiveEntryFee,
                                    resourceProvider.getString(
                                        com.app.dream11Pro.R.string.joined_label
                                    )
                                )
                            else if (isContestFull(data))
                                "${getEntryFee()} (" + resourceProvider.getString(
                                    com.app.dream11Pro.R.string.full
                                ) + ")"
                            else getJoinButtonName(
                                data,
                                data.effectiveEntryFee
                            )

                        MatchStatus.IN_PROGRESS, MatchStatus.COMPLETED, MatchStatus.WAITING_FOR_REVIEW ->
                            if (hasJoined) getJoinButtonName(
                                data, data.effectiveEntryFee,
                                resourceProvider.getString(
                                    com.app.dream11Pro.R.string.joined
                                )
                            ) else resourceProvider.getString(com.app.dream11Pro.R.string.view)

                        MatchStatus.ABANDONED ->
                            if (hasJoined) getJoinButtonName(
                                data, data.effectiveEntryFee,
                                resourceProvider.getString(
                                    com.app.dream11Pro.R.string.joined
                                )
                            ) else getJoinButtonName(
                                data,
                                data.effectiveEntryFee
                            )
                    }

                }
            }
    )

    /**
     * True only for a COMPLETED match where the user has two or more teams, the same case in which
     * winningRank appends a team id.
     */
    val showHighestRankLabel = RxObservableField(contestDataObservable
        .map { (_, contestData) ->
            when {
                (contestData.isEmpty || matchStatus != MatchStatus.COMPLETED) -> {
                    false
                }
                else -> {
                    val data = contestData.get().contest
                    data.myTeams != null && data.myTeams.isNotEmpty() && (data.myTeams.size > 1)
                }
            }

        })

    /**
     * Uses only the first entry of myTeams. Example: rank 3, team id 2 and two teams give "#3
     * (T2)", while a single team gives "#3". A null rank leaves just "#".
     */
    val winningRank = RxObservableField<CharSequence>(contestDataObservable
        .map { (_, contestData) ->
            when {
                (contestData.isEmpty || matchStatus != MatchStatus.COMPLETED) -> {
                    ""
                }
                else -> {
                    val data = contestData.get().contest
                    if (data.myTeams != null && data.myTeams.isNotEmpty()) {
                        val rank = data.myTeams[0].fragments.contestTeams.rank?.toString() ?: ""
                        val teamNumber = data.myTeams[0].fragments.contestTeams.id
                        if (data.myTeams.size > 1) {
                            "#$rank (T${teamNumber})"
                        } else "#$rank"
                    } else ""
                }
            }

        })

    /**
     * Sums winningAmount over all of the user's teams, counting null amounts as 0, and notes
     * whether any team has rank 1. A positive total wins over a rank-1 result. For example, teams
     * worth 0.0 and null with one rank 1 give the winner text, not the amount text. Each branch
     * also sets hasUserWon to match.
     */
    val winningAmountText = RxObservableField(contestDataObservable
        .map { (_, contestData) ->
            when {
                (contestData.isEmpty || matchStatus != MatchStatus.COMPLETED) -> {
                    ""
                }
                else -> {
                    val data = contestData.get().contest
                    if (data.myTeams != null && data.myTeams.isNotEmpty()) {
                        var winningAmount: Double? = 0.0
                        var isUserWinner = false

                        data.myTeams.forEach {
                            winningAmount =
                                winningAmount?.plus(it.fragments.contestTeams.winningAmount?.amount ?: 0.0)
                            if ((it.fragments.contestTeams.rank?.toInt() ?: 0) == 1) {
                                isUserWinner = true
                            }
                        }
                        // Each text helper adds its styling item to this list before building the
                        // styled text.
                        val items: MutableList<RankTextItem> = mutableListOf()

                        when {
                            ((winningAmount ?: 0.0) > 0.0) -> {
                                hasUserWon.set(true)
                                youWonText(winningAmount ?: 0.0, items)
                            }
                            isUserWinner -> {
                                hasUserWon.set(true)
                                youWinnerText(items)
                            }

                            else -> {
                                hasUserWon.set(false)
                                wellTriedText(items)
                            }

                        }
                    } else ""
                }
            }

        })


    /**
     * Computed once at construction by comparing the round lock time with the server time. After
     * that only the countdown listener changes it.
     */
    val isDeadlinePassed = RxObservableField<Boolean>(
        getRoundLocktime().before(currentServerTime)
    )

    /**
     * For started or finished matches the centre label is the spots-left label, otherwise it is
     * empty. tvCentreTextValue follows the same status check.
     */
    val tvLabelCentre = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                if (!contestData.isEmpty && (contestData.get().contest?.match?.status == MatchStatus.COMPLETED
                        || contestData.get().contest?.match?.status == MatchStatus.IN_PROGRESS
                        || contestData.get().contest?.match?.status == MatchStatus.WAITING_FOR_REVIEW)) {
                    resourceProvider.getString(com.app.dream11Pro.R.string.spots_left)
                } else {
                    ""
                }
            }
            .startWith("")
    )
    /**
     * Shows the prize label for started or finished matches and the spots-left label otherwise,
     * starting with spots-left before data arrives.
     */
    val tvLabelEnd = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                (if (!contestData.isEmpty && (contestData.get()
                        .contest?.match?.status == MatchStatus.COMPLETED
                            || contestData.get()
                        .contest?.match?.status == MatchStatus.IN_PROGRESS
                            || contestData.get()
                        .contest?.match?.status == MatchStatus.WAITING_FOR_REVIEW)) {
                    resourceProvider.getString(com.app.dream11Pro.R.string.prize)
                } else {
                    resourceProvider.getString(com.app.dream11Pro.R.string.spots_left)
                }).orEmpty()
            }
            .startWith(resourceProvider.getString(com.app.dream11Pro.R.string.spots_left))
    )
    /**
     * The value comes from the card's static contest size, not from the fetched contest.
     */
    val tvCentreTextValue = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                if (!contestData.isEmpty && (contestData.get()
                        .contest?.match?.status == MatchStatus.COMPLETED
                            || contestData.get().contest?.match?.status == MatchStatus.IN_PROGRESS
                            || contestData.get()
                        .contest?.match?.status == MatchStatus.WAITING_FOR_REVIEW)) {
                    chatContestCard.match.contestCardMetaInfo.contestSize.toString().formatCount()
                } else {
                    ""
                }
            }
            .startWith("")
    )
    /**
     * Both candidates come from the card's static meta info. The started or finished case shows
     * the entry fee with a rupee sign, and every other case shows the formatted contest size,
     * which is also the starting value.
     */
    val tvEndTextValue = RxObservableField(
        contestDataObservable
            .map { (_, contestData) ->
                val spotsLeft =
                    chatContestCard.match.contestCardMetaInfo.contestSize.toString().formatCount()

                val prize =
                    "\u20b9${chatContestCard.match.contestCardMetaInfo.entryFee.toString().formatCount()}"
                if (!contestData.isEmpty && (contestData.get()
                        .contest?.match?.status == MatchStatus.COMPLETED
                            || contestData.get().contest?.match?.status == MatchStatus.IN_PROGRESS
                            || contestData.get()
                        .contest?.match?.status == MatchStatus.WAITING_FOR_REVIEW)) {
                    prize
                } else {
                    spotsLeft
                }
            }
            .startWith(chatContestCard.match.contestCardMetaInfo.contestSize.toString().formatCount())
    )

    /**
     * Fetched data decides between the multi-entry and single-entry icon. Without data the
     * single-entry icon is used either way.
     */
    val contestEntrySizeIcon = RxObservableField<Int>(
        contestDataObservable
            .map { (_, contestData) ->
                if (!contestData.isEmpty) {
                    val data = contestData.get()?.contest

                    if (data?.isMultipleEntry == true) {
                        com.app.dream11Pro.R.drawable.ic_multi_entry
                    } else {
                        com.app.dream11Pro.R.drawable.ic_single_entry_icon
                    }
                } else {
                    // Both cases use the single-entry icon
                    if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
                        com.app.dream11Pro.R.drawable.ic_single_entry_icon
                    } else {
                        com.app.dream11Pro.R.drawable.ic_single_entry_icon
                    }
                }
            }
    )

    /**
     * Fetched isMultipleEntry decides the label. Without data the card's isFlexible flag stands in
     * for it.
     */
    val contestEntryText = RxObservableField<String>(
        contestDataObservable
            .map { (_, contestData) ->
                if (!contestData.isEmpty) {
                    val data = contestData.get()?.contest

                    if (data?.isMultipleEntry == true) {
                        resourceProvider.getString(com.app.dream11Pro.R.string.multi_team)
                    } else {
                        resourceProvider.getString(com.app.dream11Pro.R.string.single_team)
                    }
                } else {

                    if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
                        resourceProvider.getString(com.app.dream11Pro.R.string.multi_team)
                    } else {
                        resourceProvider.getString(com.app.dream11Pro.R.string.single_team)
                    }
                }
            }
    )

    /**
     * The order matters. matchStatus and the loading flag must be updated before onNext, because
     * the mapped fields read matchStatus and dynamicDataLoading while handling the emission this
     * call triggers.
     */
    fun updateData(data: DynamicContestChatCardQuery.Data) {
        dynamicDataLoading.set(false)
        matchStatus = data.contest.match.status
        contestData.onNext(Optional(data))
    }

    /**
     * Only UP_COMING and NOT_STARTED can enable joining. A user who has not joined can join while
     * currentSize is below contestSize. Example: 90 of 100 gives true, 100 of 100 gives false. A
     * user who has joined also needs a multi-entry contest and isMultipleJoinAllowed.
     */
    fun isJoinEnabled(data: DynamicContestChatCardQuery.Contest): Boolean {
        val matchStatus: MatchStatus = data.match.status
        return when (matchStatus) {
            MatchStatus.UP_COMING, MatchStatus.NOT_STARTED -> {
                if (data.hasJoined) {
                    data.isMultipleEntry && !isContestFull(data) && isMultipleJoinAllowed(
                        data
                    )

                } else !isContestFull(
                    data
                )

            }
            MatchStatus.UNKNOWN__, MatchStatus.IN_PROGRESS, MatchStatus.COMPLETED, MatchStatus.WAITING_FOR_REVIEW, MatchStatus.ABANDONED -> false
        }
    }

    /**
     * The contest counts as full once the current size reaches or passes the contest size.
     */
    fun isContestFull(data: DynamicContestChatCardQuery.Contest): Boolean {
        return data.currentSize >= data.contestSize
    }

    /**
     * A null maxAllowedTeams counts as 1. Example: with no limit given and one team joined, 1 > 1
     * is false.
     */
    fun isMultipleJoinAllowed(data: DynamicContestChatCardQuery.Contest): Boolean {
        return (data.maxAllowedTeams?.toInt() ?: 1) >
                (data.myTeams?.size ?: 0)
    }

    /**
     * Requires a non-null effective fee strictly below the entry fee. Example: 49 against 59 is
     * true, while equal fees are false.
     */
    private fun isPromotionAvailable(contest: DynamicContestChatCardQuery.Contest): Boolean {
        val promotionAmt =
            contest.effectiveEntryFee?.amount
        return promotionAmt != null && promotionAmt < contest.entryFee.amount
    }

    private fun hasUserJoinedContest(contest: DynamicContestChatCardQuery.Contest): Boolean {
        return (contest.myTeams?.size ?: 0) > 0
    }


    /**
     * Single-entry contests always return false. Unlike isMultipleJoinAllowed, a null
     * maxAllowedTeams counts as 20 here, so with 2 teams joined and no limit given the result is
     * true.
     */
    private fun isMoreTeamAllowedToJoin(contest: DynamicContestChatCardQuery.Contest): Boolean {
        if (!contest.isMultipleEntry) return false
        val joinedTeamsSize: Int = contest.myTeams?.size ?: 0
        val maxTeamsAllowed: Int = contest.maxAllowedTeams?.toInt() ?: 20
        return joinedTeamsSize < maxTeamsAllowed
    }

    /**
     * Parses the card's roundStartTime with a fixed UTC pattern and wraps the parsed value in a
     * Date.
     */
    fun getRoundLocktime(): Date =
        Date(
            parseDate(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.roundStartTime
            )
        )

    /**
     * With a promotion and a non-null effective fee, it builds styled discount text. The colour
     * follows isJoinEnabled, and both the discounted and original amounts are shown. Otherwise it
     * falls back to the card's display fee, adding the suffix in parentheses when one is given.
     */
    private fun getJoinButtonName(
        data: DynamicContestChatCardQuery.Contest,
        entryFee: DynamicContestChatCardQuery.EffectiveEntryFee?,
        suffix: String = ""
    ): CharSequence {
        return if (isPromotionAvailable(data) && entryFee != null) {
            val colorId =
                if (isJoinEnabled(data)) com.app.dream11Pro.R.color.text_color_black else com.app.dream11Pro.R.color.color_dark_gray_3
            getDiscountedJoinString(
                suffix, entryFee.amount,
                colorId, false, resourceProvider, data.entryFee.amount
            )
        } else {
            if (suffix.isNotEmpty()) "${getEntryFee()} ($suffix)" else getEntryFee()
        }
    }

    /**
     * Used when the user has teams but no winnings and no rank-1 team. The feedback string serves
     * both as the main text and as the item's target text.
     */
    private fun wellTriedText(
        list: MutableList<RankTextItem>
    ): CharSequence {
        val stringId = resourceProvider.getString(com.app.dream11Pro.R.string.feedback_text)
        val mainText: CharSequence = stringId
        list.add(
            RankTextItem(
                mainText, stringId, null,
                com.app.dream11Pro.R.string.small_strong,
                com.app.dream11Pro.R.color.highest_prize_text_color, false, false
            )
        )
        return resourceProvider.buildText(
            mainText,
            list
        )
    }

    /**
     * Used when no amount was won but a team finished at rank 1.
     */
    private fun youWinnerText(
        list: MutableList<RankTextItem>
    ): CharSequence {
        val mainText: CharSequence =
            resourceProvider.getString(com.app.dream11Pro.R.string.you_winner)
        val stringId = resourceProvider.getString(
            com.app.dream11Pro.R.string.highest_prize_text_format
        )
        list.add(
            RankTextItem(
                mainText, stringId, null,
                com.app.dream11Pro.R.string.small_bold,
                com.app.dream11Pro.R.color.rae_color, false, false
            )
        )
        return resourceProvider.buildText(
            mainText,
            list
        )
    }

    /**
     * Formats the summed winnings once, so the same string fills the format argument and the
     * styled item.
     */
    private fun youWonText(
        winningAmount: Double,
        list: MutableList<RankTextItem>
    ): CharSequence {
        val winning = winningAmount.formatAmount()
        val mainText: CharSequence = resourceProvider.getString(
            com.app.dream11Pro.R.string.you_unwon_text_format,
            winning
        )
        list.add(
            RankTextItem(
                mainText, winning, null,
                com.app.dream11Pro.R.string.small_bold,
                com.app.dream11Pro.R.color.rae_color, false, false
            )
        )
        return resourceProvider.buildText(
            mainText,
            list
        )
    }

    /**
     * Always uses the card's static display fee, even after live data has loaded.
     */
    private fun getEntryFee(): String {
        return "${
            resourceProvider.getString(com.app.dream11Pro.R.string.price_symbol)
        }${chatContestCard.match.contestCardMetaInfo.entryFeeDisplayText.formatCount()}"
    }

    fun getPrizePoolDisplayText(): String = chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""

    /**
     * Exact, case-sensitive match on the type string. isFreeContest likewise matches only the
     * exact category string.
     */
    fun isPublicContest(): Boolean {
        return (chatContestCard.match.contestCardMetaInfo.type == "public")
    }

    fun isFreeContest(): Boolean {
        return (chatContestCard.match.contestCardMetaInfo.category == "FREE")
    }

    fun isPublicFreeContest(): Boolean {
        return isPublicContest() && isFreeContest()
    }


    /**
     * Mixes sources: the free category comes from fetched data, while the public check comes from
     * the card.
     */
    fun isPracticeContest(data: DynamicContestChatCardQuery.Data): Boolean {
        return data.contest.contestCategory == ContestCategory.FREE && isPublicContest()
    }

    /**
     * Returns the full entry fee, not the effective or discounted one.
     */
    fun getJoinAmt(
        data: DynamicContestChatCardQuery.Data
    ): Double {
        return data.contest.entryFee.amount
    }

    fun getSlugName(): String {
        return chatContestCard.match.sportDisplayName
    }

    fun getTeam1Name(): String {
        return squadOne(chatContestCard.match.squadList)?.shortTeamName.orEmpty()
    }

    fun getTeam2Name(): String {
        return squadTwo(chatContestCard.match.squadList)?.shortTeamName.orEmpty()
    }

    fun getTeam1Flag(): String {
        return squadOne(chatContestCard.match.squadList)?.flag.orEmpty()
    }

    fun getTeam2Flag(): String {
        return squadTwo(chatContestCard.match.squadList)?.flag.orEmpty()
    }

    /**
     * Public free contests always get the free-join label. Otherwise a null or blank card name
     * falls back to a fixed string.
     */
    fun getContestName(): String {
        return if (isPublicFreeContest()) {
            resourceProvider.getString(com.app.dream11Pro.R.string.free_join)
        } else {
            if (chatContestCard.match.contestCardMetaInfo.contestName.isNullOrBlank())
                resourceProvider.getString(com.app.dream11Pro.R.string.single_jackpot)
            else chatContestCard.match.contestCardMetaInfo.contestName
        }
    }


    fun getShouldShowPrizePool(): Boolean {
        return !isPublicFreeContest()
    }

    /**
     * Picks the label from the card's isFlexible flag.
     */
    fun getPrizePoolLabel(): String {
        return if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
            resourceProvider.getString(com.app.dream11Pro.R.string.prize_pool)
        } else {
            resourceProvider.getString(com.app.dream11Pro.R.string.jackpot)
        }
    }

    /**
     * When the suffix is null or empty it uses the two-argument format (new amount, old amount),
     * otherwise the format that also takes the label. The one call in this class passes hasPrize
     * as false, so the small_strong style is used. The single item pairs the built string with the
     * old amount before buildText styles it.
     */
    private fun getDiscountedJoinString(
        suffix: String? = null, textAmount: Double,
        backgroundColor: Int,
        hasPrize: Boolean, resourceProvider: ResourceProvider,
        originalAmount: Double
    ): CharSequence {
        val textFormatId: Int = if (suffix.isNullOrEmpty())
            com.app.dream11Pro.R.string.join_amount_promotion
        else com.app.dream11Pro.R.string.join_amount_promotion_with_label
        val amount = textAmount.formatAmount()
        val oldAmount = originalAmount.formatAmount()
        val joinPriceString =
            if (suffix.isNullOrEmpty()) resourceProvider.getString(
                textFormatId,
                amount, oldAmount
            ) else resourceProvider.getString(
                textFormatId,
                amount, oldAmount, suffix
            )
        val textStyle =
            if (hasPrize) com.app.dream11Pro.R.string.small_bold else com.app.dream11Pro.R.string.small_strong
        val items: MutableList<RankTextItem> = mutableListOf()
        items.add(RankTextItem(joinPriceString, oldAmount, null,
            textStyle,
            backgroundColor, false, true)
        )
        return resourceProvider.buildText(
            joinPriceString,
            items
        )
    }


    /**
     * Disposes of any earlier subscription so only one result can arrive. The loading flag is set
     * on subscribe, the query runs on the io scheduler, and results land on the main thread.
     * Success and failure both clear the loading flag, and only success sets isDataLoaded to true.
     */
    private fun fetchData() {
        disposable?.dispose()
        disposable =
            queryObservable(chatContestCard)
                .doOnSubscribe {
                    dynamicDataLoading.set(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        //Contest data updated
                        updateData(it)
                        isDataLoaded.set(true)
                        dynamicDataLoading.set(false)
                    },
                    {
                        isDataLoaded.set(false)
                        dynamicDataLoading.set(false)
                    }
                )
    }

    /**
     * Skips the call while a fetch is running or after a successful load, so repeated binds do not
     * refetch. A null loading flag counts as not loading.
     */
    override fun fetchDynamicData() {
        val dynamicDataLoadingVal = dynamicDataLoading.get() ?: false
        if (dynamicDataLoadingVal) return
        if (isDataLoaded.get() == true) return
        fetchData()
    }

    /**
     * Clearing isDataLoaded lets a later fetchDynamicData load again. A fetch starts at once only
     * if the card is currently attached.
     */
    fun markDataAsStale() {
        isDataLoaded.set(false)
        if (isViewAttached) {
            fetchData()
        }
    }

    /**
     * Set by onAttached and onDetached, and read by markDataAsStale.
     */
    private var isViewAttached = false

    override fun isAttached(): Boolean {
        return isViewAttached
    }

    override fun onAttached() {
        isViewAttached = true
    }

    override fun onDetached() {
        isViewAttached = false
    }

    /**
     * Maps message gestures to the card callbacks. A single click passes the current matchStatus,
     * which stays UNKNOWN__ until updateData has run.
     */
    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onLeagueCardLongClicked(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onLeagueCardDoubleTapped(event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            onLeagueCardClicked(chatContestCard, matchStatus)
        }
    }
}
