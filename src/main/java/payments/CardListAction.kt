/*
 * Defers the saved-cards flow as a () -> Unit: invoke calls ensureActive, then passes the stored
 * activity, code, payload and checksum on.
 */
package payments

import android.app.Activity

internal class CardListAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : Function0<Unit> {
    override fun invoke() {
        ensureActive()
        CardGateway.startSavedCardsFlow(activity, requestCode, base64, checkSum)
    }
}
