/*
 * Holds card-flow arguments as a () -> Unit; invoke runs ensureActive first, then hands all four
 * to CardGateway.startCardFlow.
 */
package payments

import android.app.Activity

internal class CardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : Function0<Unit> {
    override fun invoke() {
        ensureActive()
        CardGateway.startCardFlow(activity, requestCode, base64, checkSum)
    }
}
