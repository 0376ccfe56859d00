package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import o.WalletLinkFlow
import o.WalletDetailsRequester
import o.WalletPaymentFlow
import rallenia.PaytmRalleNia
import rallenia.PhonePeAutoDebitOperation
import rallenia.PhonePeChargeOperation

/**
 * A wallet flow that needs what is not in this build (linking Amazon Pay, which needs Amazon's
 * sign-in; Paytm, MobiKwik, PhonePe and the SDK's wallet are linked on the SDK's link screen,
 * com.alralin.ui.wallets.WalletLinkActivity, not here): linking and charging end at once with an
 * error that says so; nothing is paid.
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

/**
 * Amazon Pay: a charge places the gateway's Amazon Pay order, which is paid from the balance or
 * answered with its charge page; the page (its SDK's stand-in) is opened and its result verified
 * (o.VerticalWidgetRun). A link opens Amazon Pay's authorization (o.AmazonPayLinker), whose grant links
 * the wallet on the gateway; Amazon's sign-in is not served, and its stand-in grants nothing. Both are
 * Amazon Pay's provider's flows (o.WalletDetailsRequester), which takes the pages' results.
 */
class AmazonPayLayout(base64Request: String, checksum: String, offerTags: List<String>?, walletBalance: Double?) :
    UnavailableWalletLayout(Wallet.AMAZONPAY), ResultLayout {
    private val provider = WalletDetailsRequester(base64Request, checksum, offerTags?.let { ArrayList(it) }, walletBalance)

    override val effect: WalletLinkFlow = provider.motionEffect

    override val draw: WalletPaymentFlow = provider.preDraw

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) =
        provider.onActivityResult(activity, requestCode, resultCode, data)

    override fun release() = provider.dispose()
}

/**
 * Paytm: a charge pays the gateway's Paytm order through Paytm's checkout and verifies it
 * (Paytm's flow rallenia.PaytmRalleNia, whose charge is payments.PaytmPaymentProvider; the checkout
 * is its SDK's stand-in, which pays nothing). Linking it is not offered here.
 */
class PaytmLayout(base64Request: String, checksum: String, offerTags: List<String>?, walletBalance: Double?) :
    UnavailableWalletLayout(Wallet.PAYTM), ResultLayout {
    private val flow = PaytmRalleNia(base64Request, checksum, offerTags?.let { ArrayList(it) }, walletBalance)

    override val draw: WalletPaymentFlow = object : WalletPaymentFlow {
        override fun chargeWallet(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) =
            flow.getPaymentOperation().charge(activity, chargeWalletListener)

        override fun release() = flow.getPaymentOperation().release()
    }

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) =
        flow.onActivityResult(activity, requestCode, resultCode, data)

    override fun release() = flow.release()
}

/**
 * PhonePe's wallet: a charge adds the missing money on the wallet's page (the gateway's add-money
 * order), then debits the wallet when that page returns (rallenia.PhonePeChargeOperation and
 * PhonePeAutoDebitOperation). Linking it needs PhonePe's SDK, which is not served.
 */
class PhonePeLayout(base64Request: String, checksum: String, offerTags: List<String>?, walletBalance: Double?) :
    UnavailableWalletLayout(Wallet.PHONEPE), ResultLayout {
    private val charge = PhonePeChargeOperation(base64Request, checksum, null, walletBalance)
    private val autoDebit = PhonePeAutoDebitOperation(base64Request, checksum, offerTags?.let { ArrayList(it) }, walletBalance)

    override val draw: WalletPaymentFlow = object : WalletPaymentFlow {
        override fun chargeWallet(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) =
            charge.charge(activity, chargeWalletListener)

        override fun release() = charge.release()
    }

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) =
        charge.onActivityResult(requestCode, autoDebit)

    override fun release() {
        charge.release()
        autoDebit.release()
    }
}
