package rallenia

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.functions.Consumer

/**
 * Called when the wallet details request is subscribed to. Hands over to
 * [PaytmRalleNia.onDetailsRequested].
 *
 * @property listener is [ResponseListener] object for operation
 */
class WalletDetailsStartConsumer(
    val listener: ResponseListener<WalletDetails>
) : Consumer<Any?> {

    /**
     * Runs when the details request is subscribed to, so Loading reaches the listener before
     * Complete or Error.
     */
    override fun accept(t: Any?) {
        PaytmRalleNia.onDetailsRequested(listener)
    }

}
