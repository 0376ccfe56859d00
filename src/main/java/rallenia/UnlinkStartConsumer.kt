package rallenia

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import io.reactivex.functions.Consumer

/**
 * Called when the unlink request is subscribed to. Hands over to
 * [PaytmUnlinkOperation.onUnlinkStarted].
 *
 * @property listener is [ResponseListener] object for operation
 * @property operation is the [PaytmUnlinkOperation] that started the request
 */
class UnlinkStartConsumer(
    val listener: ResponseListener<UnlinkResult>,
    val operation: PaytmUnlinkOperation
) : Consumer<Any?> {

    /**
     * Runs when the unlink request is subscribed to, so Loading and the start event precede any
     * Complete or Error.
     */
    override fun accept(t: Any?) {
        PaytmUnlinkOperation.onUnlinkStarted(listener, operation)
    }

}
