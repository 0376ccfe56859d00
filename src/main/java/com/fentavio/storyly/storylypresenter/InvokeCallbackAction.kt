/*
 * Each call runs the function that the holder's callback() returns at that moment.
 */
package com.fentavio.storyly.storylypresenter

internal class InvokeCallbackAction(
    private val owner: CallbackHolder
) : () -> Unit {
    override fun invoke() {
        owner.callback()()
    }
}
