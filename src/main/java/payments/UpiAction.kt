/*
 * Holds UPI-flow arguments as a () -> Unit; invoke calls ensureLoaded first, then
 * UpiGateway.startUpiFlow with the four values.
 */
package payments

import android.app.Activity

internal class UpiAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : Function0<Unit> {
    override fun invoke() {
        ensureLoaded()
        UpiGateway.startUpiFlow(activity, requestCode, base64, checkSum)
    }
}
