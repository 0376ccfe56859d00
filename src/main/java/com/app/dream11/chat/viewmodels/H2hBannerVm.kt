/*
 * Holds the team names and scores for a head-to-head banner and uses data binding to derive, from
 * the two scores, which side leads, the background drawable and each score's text colour. Names
 * and scores are written from outside, and the derived fields recompute when either score changes.
 * A click passes the current scores and names to the injected H2HInteraction. refreshData
 * re-notifies all bindings and applies the configured visibility.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import io.reactivex.Observable
import o.ResourceProvider

data class H2hBannerVm(
  val resourceProvider: ResourceProvider,
  private val h2HInteraction: H2HInteraction,
  val shouldShowH2HBannerConfig: Boolean
) :
  BaseObservable() {

  var opponentTeamName: ObservableField<String> = ObservableField("")
  var selfTeamName: ObservableField<String> = ObservableField("")
  var opponentScore = RxObservableField(0)
  val selfScore = RxObservableField(0)
  val shouldShowH2HBanner = RxObservableField(false)

  // Each derived field combines the latest opponent and self scores.
  @Bindable
  val isOpponentWinning: RxObservableField<Boolean> =
    RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) { oppScore, selfScore ->
      oppScore > selfScore
    })

  @Bindable
  val isSelfWinning: RxObservableField<Boolean> =
    RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) { oppScore, selfScore ->
      oppScore < selfScore
    })

  @Bindable
  val background: RxObservableField<Int> =
    RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) { oppScore, selfScore ->
      when {
        // For example, opponent 120 against self 95 selects the opponent-win background, and 95
        // against 120 selects the self-win one. Equal scores fall through to the tie drawable.
        oppScore > selfScore -> R.drawable.h2h_score_other_win_bg
        oppScore < selfScore -> R.drawable.h2h_score_self_win_bg
        else -> R.drawable.h2h_score_tie_bg
      }
    })

  @Bindable
  val selfScoreFontColor: RxObservableField<Int> =
    RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) { oppScore, selfScore ->
      when {
        // Equal scores fall to the else branch, so a tie shows this score in the red colour.
        oppScore > selfScore -> resourceProvider.valueOf(R.color.h2h_score_green)
        oppScore < selfScore -> resourceProvider.valueOf(R.color.h2h_score_red)
        else -> resourceProvider.valueOf(R.color.h2h_score_red)
      }
    })

  @Bindable
  val opponentScoreFontColor: RxObservableField<Int> =
    RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) { oppScore, selfScore ->
      when {
        // As with the self colour, a tie also shows the opponent score in red.
        oppScore > selfScore -> resourceProvider.valueOf(R.color.h2h_score_red)
        oppScore < selfScore -> resourceProvider.valueOf(R.color.h2h_score_green)
        else -> resourceProvider.valueOf(R.color.h2h_score_red)
      }
    })

  /**
   * Any field that is still null is sent as 0 or an empty string, so the callback never receives
   * nulls.
   */
  val onH2HClicked = {
    h2HInteraction.onH2HClicked(
      selfScore.get() ?: 0,
      opponentScore.get() ?: 0,
      selfTeamName.get() ?: "",
      opponentTeamName.get() ?: ""
    )
  }

  fun refreshData() {
    // The banner visibility is set only here, from the flag given to the constructor.
    notifyChange()
    shouldShowH2HBanner.set(shouldShowH2HBannerConfig)
  }

  interface H2HInteraction {

    fun onH2HClicked(
      selfPoints: Int,
      opponentPoints: Int,
      selfTeamName: String,
      opponentTeamName: String
    )
  }

}
