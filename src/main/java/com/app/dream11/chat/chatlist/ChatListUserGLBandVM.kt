/*
 * Holds the data-binding state for one chat-list band that shows a user's group leaderboard rank,
 * rank change, pot and icon. Every derived field maps the single data field, so each new model set
 * through setData refreshes them all. setData also turns on the fade-in flag, and animListener
 * turns it off when the animation ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import common.AnimationEndListener

class ChatListUserGLBandVM : BaseObservable() {

  var data = RxObservableField<ChatListGLModel>()
  /**
   * True once the model has a rank; defaultIfEmpty gives false if the mapped stream completes
   * without a model.
   */
  val isActiveGl = RxObservableField(
    data.asObservable().map { e -> e.rank != null }.defaultIfEmpty(false)
  )
  val shouldShowGLEmptyBand = RxObservableField(
    data.asObservable().map { e -> e.rank == null }.defaultIfEmpty(false)
  )
  val tourName = RxObservableField(data.asObservable().map { e -> e.tourName })

  /**
   * A null rank becomes an empty string; rank 7 becomes "7".
   */
  val rank = RxObservableField(data.asObservable().map { e -> e.rank?.toString() ?: "" })
  val rankChange = RxObservableField(data.asObservable().map { e -> e.rankChange })

  // Animation resource id
  val fadeInAnimation = R.anim.chat_list_item_fade_in
  val shouldShowAnimation = ObservableBoolean(false)
  val animListener = object : AnimationEndListener {
    override fun onAnimationEnd() {
      shouldShowAnimation.set(false)
    }
  }
  val potStatusVisibility = RxObservableField(
    data.asObservable().map { e -> !e.potStatus.isNullOrEmpty() }
  )

  /**
   * Unlike potStatusVisibility, an empty potStatus still counts here, since only null is checked.
   */
  val showIncentivisation = RxObservableField(
    data.asObservable().map { e -> e.enableIncentivisation && (e.potStatus != null || e.potAmount != null) }
  )
  val glPotAmount = RxObservableField(data.asObservable().map { e -> e.potAmount })
  val showWinningsPot = RxObservableField(
    data.asObservable().map { e -> e.enableIncentivisation && e.potAmount != null }
  )
  val glPotDesc = RxObservableField(data.asObservable().map { e -> e.potStatus })

    val glIcon = RxObservableField(data.asObservable().map { e -> e.glIcon })

    /**
     * The first call always applies because data is still null; later calls with equal rank and
     * rankChange rawValue keep the old model and play no animation.
     */
    fun setData(groupData: ChatListGLModel) {
    // Skip the update (and its animation) when rank and rank change are unchanged
    if (data.get() != null && data.get()?.rank == groupData.rank && data.get()?.rankChange?.rawValue == groupData.rankChange?.rawValue) {
      return
    }
    data.set(groupData)
    shouldShowAnimation.set(true)
  }
}
