/*
 * Invoking hands the state's current text to that state's presenter.
 */
package o

class MessageTextDisplayAction internal constructor(private val state: MessageTextState) : () -> Unit {
    override fun invoke() {
        // Throws NullPointerException if presenter was never assigned.
        state.presenter!!.display(state.text)
    }
}
