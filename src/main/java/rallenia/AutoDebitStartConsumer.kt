package rallenia

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import io.reactivex.functions.Consumer

/**
 * Called when the auto debit request is subscribed to. Hands over to
 * [PhonePeAutoDebitOperation.onAutoDebitStarted].
 *
 * @property listener is [ResponseListener] object for operation
 * @property operation is the [PhonePeAutoDebitOperation] that started the request
 */
class AutoDebitStartConsumer(
    val listener: ResponseListener<PaymentResult>,
    val operation: PhonePeAutoDebitOperation
) : Consumer<Any?> {

    /**
     * Runs when the auto debit request is subscribed to. Loading and any start event precede the
     * result.
     */
    override fun accept(t: Any?) {
        PhonePeAutoDebitOperation.onAutoDebitStarted(listener, operation)
    }

}
