/*
 * Acts as the view model for a chat card that shows a shared team. It exposes observable fields
 * for team names, tour name, status text and colour, points and start time. Each field starts from
 * the model given at creation and is recomputed from each query result put into matchData, so the
 * card shows model data until a fetch lands. Touch events from the message view are passed on to
 * the supplied callbacks.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import android.view.MotionEvent
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import io.reactivex.disposables.Disposable
import o.ResourceProvider
import o.getPreviewPlayerInfo
import o.parseTimeMillis
import java.util.Date

data class TeamShareCardVm(val message: String?, val teamShareCardModel: TeamShareCardModel, val onTeamCardClicked: (TeamShareCardModel) -> Unit, val onGetTeamClicked: (TeamShareCardModel) -> Unit, val fetchDataOp: (DynamicChatCardVm)->Unit, val resourceProvider: ResourceProvider, val isTeamShareInChatEnabled: Boolean, val onCardLongClicked: (MotionEvent) -> Unit, val onCardDoubleTapped: (MotionEvent) -> Unit) : DynamicChatCardVm(fetchDataOp) {

  /**
   * Single clicks open the card with the model rather than the event, while long press and double
   * tap hand the raw MotionEvent on.
   */
  val viewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
    override fun onMessageLongPressed(event: MotionEvent) {
      onCardLongClicked(event)
    }

    override fun onMessageDoubleTapped(event: MotionEvent) {
      onCardDoubleTapped(event)
    }

    override fun onMessageSingleClicked(event: MotionEvent) {
      onTeamCardClicked(teamShareCardModel)
    }

  }

  /**
   * Used to strip the caption: with uniCode "AB" the prefix is "AB | ", so "AB | Hello" becomes
   * "Hello". A message without it stays unchanged, and a null message stays null.
   */
  private val messagePrefixPattern: String =
          "${teamShareCardModel.uniCode} | "

  val matchData: RxObservableField<DynamicTeamShareChatCardQuery.Data?> = RxObservableField(null)
  var disposable: Disposable? = null

  /**
   * Before any fetch, the time is the model's start-time string parsed with the given pattern. A
   * fetched match with a null startTime falls back to the same parsed value.
   */
  val timeUntilRoundLock: RxObservableField<Date?> = RxObservableField(matchData.asObservable()
          .map { it.match?.startTime ?: Date(parseTimeMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", teamShareCardModel.match.startTime)) }
          .startWith(Date(parseTimeMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", teamShareCardModel.match.startTime)))
  )

  // Caption text without the "<uniCode> | " prefix
  val teamShareCaptionMessage = message?.removePrefix(messagePrefixPattern)

  /**
   * Stays empty until a fetched match carries a shared team with points.
   */
  val sharedTeamPoints: RxObservableField<String> = RxObservableField(
    matchData.asObservable().map { it.match?.sharedTeam?.points?.toString() ?: "" }.startWith("")
  )


  val onGetTeamClickedListener = {
    onGetTeamClicked(teamShareCardModel)
  }

  val firstTeamShortName = RxObservableField(
    matchData.asObservable().map {
      // Fetched names win, and the model's name fills in when the fetched match or squad is null;
      // a side missing from the model's squads shows no name.
      it.match?.squads?.getOrNull(0)?.shortName ?: teamShareCardModel.match.squad.getOrNull(0)?.shortName ?: ""
    }.startWith(teamShareCardModel.match.squad.getOrNull(0)?.shortName ?: "")
  )

  val secondTeamShortName = RxObservableField(
    matchData.asObservable().map {
      // Same fallback order as the first team, using the second squad.
      it.match?.squads?.getOrNull(1)?.shortName ?: teamShareCardModel.match.squad.getOrNull(1)?.shortName ?: ""
    }.startWith(teamShareCardModel.match.squad.getOrNull(1)?.shortName ?: "")
  )

  val tourName = RxObservableField(
    matchData.asObservable().map {
      it.match?.tour?.name ?: teamShareCardModel.match.tour.name
    }.startWith(teamShareCardModel.match.tour.name)
  )

  val matchStatusInText = RxObservableField(
    matchData.asObservable().map {
      // A null model status becomes "UNKNOWN__" before safeValueOf, while a fetched null status is
      // passed on as null.
      getMatchStatusInText(it.match?.status)
    }.startWith(getMatchStatusInText(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")))
  )

  val matchStatusTextColor = RxObservableField(
    matchData.asObservable().map {
      getMatchStatusTextColor(it.match?.status)
    }.startWith(getMatchStatusTextColor(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")))
  )

  val isPreRoundLock = RxObservableField(
    matchData.asObservable()
            .map {
              // A fetched null status gives false here, whereas a missing model status maps to
              // UNKNOWN__ and gives true.
              getIsPreRLFromStatus(it.match?.status)
            }
            .startWith(getIsPreRLFromStatus(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")))
  )




  /**
   * The default only applies when no argument is given, so an explicit null falls to the else
   * branch.
   */
  private fun getIsPreRLFromStatus(status: MatchStatus? = MatchStatus.UNKNOWN__): Boolean {
    return when (status) {
      MatchStatus.UP_COMING,
      MatchStatus.NOT_STARTED,
      MatchStatus.UNKNOWN__
      -> {
        true
      }
      else -> false
    }
  }

  private fun getMatchStatusTextColor(status: MatchStatus? = MatchStatus.UNKNOWN__): Int {
    return when (status) {
      // Only an abandoned match gets its own colour, and every other status uses B0.
      MatchStatus.ABANDONED -> resourceProvider.getColor(R.color.color_ff2e2e)
      else -> resourceProvider.getColor(R.color.B0)
    }
  }

  /**
   * Statuses other than these four, including upcoming ones and null, give empty text.
   */
  private fun getMatchStatusInText(status: MatchStatus? = MatchStatus.UNKNOWN__): String {
    return when (status) {
      MatchStatus.ABANDONED -> resourceProvider.getString(R.string.team_matchstsus_noresult)
      MatchStatus.IN_PROGRESS -> resourceProvider.getString(R.string.team_matchstatus_playing)
      MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(R.string.team_matchstatus_pending)
      MatchStatus.COMPLETED -> resourceProvider.getString(R.string.team_matchstatus_completed)
      else -> ""
    }
  }


  /**
   * Built on first read from the model's roles, keyed by roleId in role order, with a later
   * duplicate roleId replacing an earlier one. Each entry uses the first squad's id, or 0 when
   * there are no squads. An empty role list leaves the map empty, so the map is rebuilt on every
   * read.
   */
  var specialPlayerListMap = linkedMapOf<Int, PreviewPlayerInfo>()
    get() {
      if (field.isEmpty()) {
        field = teamShareCardModel.role.map {
          it.roleId to it.getPreviewPlayerInfo((teamShareCardModel.match.squad.getOrNull(0)?.id ?: 0))
        }.toMap(LinkedHashMap())
        return field
      } else {
        return field
      }
    }


}
