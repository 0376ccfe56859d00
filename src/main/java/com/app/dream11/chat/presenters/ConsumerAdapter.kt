/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each value through unchanged, nulls
 * included.
 */
package com.app.dream11.chat.presenters

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val function: (Any?) -> Unit) : Consumer<Any?> {
  override fun accept(t: Any?) {
    function(t)
  }
}
