/*
 * Fails the login stream: the emitter gets an error that the feature maps from a fresh Throwable
 * with no message.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import io.reactivex.ObservableEmitter

internal class LoginErrorAction(
  private val emitter: ObservableEmitter<IChatUser>,
  private val feature: SendbirdChatFeature
) : () -> Unit {
  override fun invoke() = emitter.onError(feature.mapToErrorModel(Throwable()))
}
