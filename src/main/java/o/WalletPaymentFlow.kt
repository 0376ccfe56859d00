package o

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/** A wallet's charge: it reports Loading, then the PaymentResult or the error, to the listener. */
interface WalletPaymentFlow {
    fun chargeWallet(activity: Activity, chargeWalletListener: ResponseListener<@JvmSuppressWildcards PaymentResult>)

    fun release()

    /** As the wallet screen starts it. */
    fun start(activity: Activity, listener: ResponseListener<PaymentResult>) = chargeWallet(activity, listener)
}
