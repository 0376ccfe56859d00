/*
 * Ignores the given chat user and returns, on every call, the same token observable supplied at
 * construction.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class UnregisterPushMapper(
  private val tokenObservable: Observable<String>
) : (IChatUser) -> ObservableSource<out String> {
  override fun invoke(it: IChatUser): ObservableSource<out String> = tokenObservable
}
