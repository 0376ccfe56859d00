/*
 * Drives a head-to-head score band in a chat list item for data binding. setData pushes a
 * ChatH2HModel into data, and every other field is derived from it through Rx streams. Before any
 * data arrives, the scores use -1 as a placeholder. A changed score also raises
 * shouldShowAnimation, and animListener clears it when the animation ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import common.AnimationEndListener
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ChatListH2HBandVM : BaseObservable() {

    val boldFont: Int = R.font.d11_font_normal__700
    val mediumFont: Int = R.font.d11_font_normal__500
    val regularFont: Int = R.font.d11_font_normal__400

    val data = RxObservableField<ChatH2HModel>()
    val opponentTeamName =
        RxObservableField(data.asObservable().map(ChatH2HModel::teamName).startWith(""))

    val opponentScore = RxObservableField(data.asObservable()
        .map(ChatH2HModel::opponentScore).startWith(-1))
    val selfScore = RxObservableField(data.asObservable()
        .map(ChatH2HModel::selfScore).startWith(-1))

    /**
     * Shows once either score is positive, so the -1 placeholders keep it hidden. It has no
     * startWith, but both inputs start with -1, so it emits false at once.
     */
    val shouldShowH2HBand = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable(),
            BiFunction { opponentScore: Int, selfScore: Int ->
                opponentScore > 0 || selfScore > 0
            }
        ))

    /**
     * Shows only when both scores are exactly 0. For example, 0 and 0 gives true, while 0 and 3
     * gives false.
     */
    val shouldShowH2HEmptyBand = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable(),
            BiFunction { opponentScore: Int, selfScore: Int ->
                opponentScore == 0 && selfScore == 0

            }
        ).startWith(false))

    val isOpponentWinning = RxObservableField(data.asObservable()
        .map { (it.opponentScore > it.selfScore) }.startWith(false))

    val isSelfWinning = RxObservableField(data.asObservable()
        .map { (it.selfScore > it.opponentScore) }.startWith(false))

    // Resource id of the fade-in animation
    val fadeInAnimation = R.anim.chat_list_item_fade_in
    val shouldShowAnimation = ObservableBoolean(false)

    val animListener = object : AnimationEndListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    fun setData(dmData: ChatH2HModel) {
        // Ignores updates whose scores are unchanged, so the fade-in does not replay. An update
        // that changes only other fields is dropped as well.
        if (data.get() == null || data.get()?.opponentScore != dmData.opponentScore
            || (data.get()?.selfScore != dmData.selfScore)
        ) {
            data.set(dmData)
            shouldShowAnimation.set(true)
        }
    }
}
