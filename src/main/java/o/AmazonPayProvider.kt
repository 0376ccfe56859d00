package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.WalletDetails

/*
 * What Amazon Pay's wallet provider (o.WalletDetailsRequester) calls: Amazon Pay's link
 * (o.AmazonPayLinker), charge (o.VerticalWidgetRun) and unlink
 * (app.AmazonPayWalletUnlinker).
 */

/** A wallet's flows (a flow the wallet has not is null), its details, and the results of the pages its flows open. */
interface WalletProvider {
    val motionEffect: WalletLinkFlow
    val preDraw: WalletPaymentFlow
    val preLayout: WalletStatusFlow
    val layoutFeatures: WalletFeaturesFlow?
    val customSupport: WalletSupportFlow?
    val preSetup: WalletSetupFlow?
    val transformer: WalletTransformFlow?

    fun requestDetails(base64Request: String, checksum: String, responseListener: ResponseListener<@JvmSuppressWildcards WalletDetails>)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?)
}

/** What a wallet provider's flows and requests hold until it is disposed. */
interface WalletLifecycle {
    fun dispose()
}

/** A wallet's link status: its unlink. */
interface WalletStatusFlow {
    fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun release()
}

/** The provider's other flows, which Amazon Pay has not. */
interface WalletFeaturesFlow

interface WalletSupportFlow

interface WalletSetupFlow

interface WalletTransformFlow

/** Amazon Pay's link: its authorization, whose result comes back under request code 1. */
class AmazonPayLinkFlow(base64Request: String, checksum: String) : WalletLinkFlow {
    private val linker = AmazonPayLinker(base64Request, checksum)

    override fun start(activity: Activity, listener: ResponseListener<WalletDetails>) = linker.startLinking(activity, listener)

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) = linker.handleActivityResult(requestCode, resultCode, intent)

    override fun release() = linker.dispose()
}

/** Amazon Pay's charge: the gateway's order, paid from the balance or on its charge page (request code 2). */
class AmazonPayPaymentFlow(base64Request: String, checksum: String, list: ArrayList<String>?, amount: Double?) : WalletPaymentFlow {
    private val payment = VerticalWidgetRun(base64Request, checksum, list, amount)

    override fun chargeWallet(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) =
        payment.startPayment(activity, chargeWalletListener)

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) = payment.onPaymentResult(requestCode, resultCode, intent)

    override fun release() = payment.release()
}

/** Amazon Pay's unlink. */
class AmazonPayStatusFlow(base64Request: String, checksum: String) : WalletStatusFlow {
    private val unlinker = app.AmazonPayWalletUnlinker(base64Request, checksum)

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) = unlinker.unlinkWallet(unlinkWalletListener)

    override fun release() = unlinker.dispose()
}
