/*
 * Backs one chat request card for data binding, exposing a channel's name, cover picture and last
 * message, and forwarding click, accept and reject taps to an optional handler. Replacing the
 * group notifies every binding, while the private lastMessage setter notifies two property ids.
 * Each tracker method returns true at most once per instance, and only for the first two cards.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import common.TimeFormatter
import o.PerformanceParams

class RequestCenterItemVM(
  chatChannel: IChatChannel,
  handler: RequestHandler? = null,
  val cardWidth: Int? = null,
  val index: Int = 0,
  val performanceCommonParams: PerformanceParams? = null,
  val eventName: String = "",
  val isTrackerEnabled: Boolean = false
) : BaseObservable() {
  interface RequestHandler {
    fun onRequestClicked(channelUrl: String)
    fun onRequestAcceptClicked(item: RequestCenterItemVM) {}
    fun onRequestRejectClicked(item: RequestCenterItemVM) {}
  }

  var group: IChatChannel = chatChannel
    set(value) {
      field = value
      notifyChange()
    }
  /**
   * Taken from the initial group only, so assigning group later does not refresh it.
   */
  var lastMessage: IMessage? = group.lastMessage
    private set(value) {
      field = value
      // Data binding property ids
      notifyPropertyChanged(43)
      notifyPropertyChanged(44)
    }
  /**
   * With a null handler each tap does nothing; channelUrl is read at tap time, so it follows group
   * changes.
   */
  val requestClick: () -> Unit = { handler?.onRequestClicked(group.channelUrl) }

  val requestAcceptClick: () -> Unit = { handler?.onRequestAcceptClicked(this) }

  val requestRejectClick: () -> Unit = { handler?.onRequestRejectClicked(this) }

  val profileContentDescription = "Profile_Picture_Component_${index + 1}"
  val cardContentDescription = "Request_Card_Component_${index + 1}"
  fun getCoverPic() = group.channelProfileUrl
  var isCardEventTriggered : Boolean = false
  var isFlagEventTriggered : Boolean = false

  @Bindable
  fun getGroupName(): String {
    return group.channelName
  }

  @Bindable
  fun getLastMessageText(): String? {
    return lastMessage?.message
  }

  @Bindable
  fun getLastMessageTime(): String {
    // Empty string when there is no message or no timestamp.
    return lastMessage?.messageTimestamp?.let { timeStamp ->
      TimeFormatter.format(timeStamp)
    } ?: ""
  }

  fun enableProfileTracker(): Boolean {
    // The flag is set on the first enabled call even when index is 2 or more, so later calls
    // return false.
    if(!isFlagEventTriggered and isTrackerEnabled) {
      isFlagEventTriggered = true
      return index < 2
    }
    return false
  }

  fun enableCardTracker(): Boolean {
    if(!isCardEventTriggered and isTrackerEnabled) {
      isCardEventTriggered = true
      return index < 2
    }
    return false
  }
}
