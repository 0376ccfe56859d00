package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.Observable as PushPreferenceResult

/**
 * Applies the preference captured at construction to whichever channel it receives.
 */
internal class OnPushSettingChangedLambda(
    private val isEnabled: Boolean
): (IChatChannel) -> PushPreferenceResult<out Boolean> {
  override operator fun invoke(chatChannel: IChatChannel)
      : PushPreferenceResult<out Boolean> = chatChannel.setPushPreference(isEnabled)
}
