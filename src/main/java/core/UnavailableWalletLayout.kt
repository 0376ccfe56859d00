package core

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import o.WalletLinkFlow
import o.WalletPaymentFlow

/**
 * A wallet whose own SDK is not in this build (Amazon Pay, Paytm, PhonePe's wallet): linking and
 * charging it end at once with an error that says so; nothing is paid.
 */
open class UnavailableWalletLayout(private val wallet: Wallet) : WalletLayout {
    private fun unavailable() = ErrorResult("FE005", "${wallet.name} wallet is not available")

    override val effect: WalletLinkFlow = object : WalletLinkFlow {
        override fun start(activity: Activity, listener: ResponseListener<WalletDetails>) {
            listener.onEvent(Response.Error(unavailable()))
        }
    }

    override val draw: WalletPaymentFlow = object : WalletPaymentFlow {
        override fun chargeWallet(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
            chargeWalletListener.onEvent(Response.Error(unavailable()))
        }

        override fun release() = Unit
    }

    override fun release() = Unit
}

/** Amazon Pay (its SDK is not served). */
class AmazonPayLayout(base64Request: String, checksum: String, offerTags: List<String>?, walletBalance: Double?) :
    UnavailableWalletLayout(Wallet.AMAZONPAY)

/** Paytm (its SDK is not served). */
class PaytmLayout(base64Request: String, checksum: String, offerTags: List<String>?, walletBalance: Double?) :
    UnavailableWalletLayout(Wallet.PAYTM)

/** PhonePe's wallet (its SDK is not served). */
class PhonePeLayout(base64Request: String, checksum: String, offerTags: List<String>?, walletBalance: Double?) :
    UnavailableWalletLayout(Wallet.PHONEPE)
