package rallenia

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import io.reactivex.functions.Consumer

/**
 * Called when the add-money request is subscribed to. Hands over to
 * [PhonePeChargeOperation.onChargeStarted].
 *
 * @property operation is the [PhonePeChargeOperation] that started the request
 * @property listener is [ResponseListener] object for operation
 */
class ChargeStartConsumer(
    val operation: PhonePeChargeOperation,
    val listener: ResponseListener<PaymentResult>
) : Consumer<Any?> {

    /**
     * Runs when the add-money request is subscribed to. The charge start is logged and Loading is
     * emitted.
     */
    override fun accept(t: Any?) {
        PhonePeChargeOperation.onChargeStarted(
            operation,
            listener
        )
    }

}
