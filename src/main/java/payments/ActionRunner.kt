package payments

import android.os.Handler
import android.os.Looper

/**
 * Runs a call of the SDK's facade under the feature's config: with no payment gateway set the
 * call fails at once; else it runs on the main thread, where the payment screens are started.
 */
internal object ActionRunner {
    fun perform(gatewayUrl: String?, action: () -> Unit) {
        if (gatewayUrl.isNullOrEmpty()) throw IllegalStateException("No payment gateway is set (payments.graphqlUrl)")
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }
}
