/*
 * A function object holding a fixed push flag; invoking it on a channel returns that channel's
 * setPushPreference observable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.Observable

internal class OnPushSettingChangedLambda(
    private val isEnabled: Boolean
): (IChatChannel) -> Observable<out Boolean> {
  override operator fun invoke(chatChannel: IChatChannel)
      : Observable<out Boolean> = chatChannel.setPushPreference(isEnabled)
}
