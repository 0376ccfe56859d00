/*
 * Defers payment with one SavedCardModel; invoke calls ensureActive, then
 * CardGateway.savedCardPayment with the stored activity, code, payload, checksum and card.
 */
package payments

import android.app.Activity

import com.alralin.commons.cards.SavedCardModel

internal class SavedCardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
    private val savedCard: SavedCardModel
) : Function0<Unit> {
    override fun invoke() {
        ensureActive()
        CardGateway.savedCardPayment(activity, requestCode, base64, checkSum, savedCard)
    }
}
