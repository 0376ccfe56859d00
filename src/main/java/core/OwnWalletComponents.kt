package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType

/*
 * What the SDK's own wallet's controller (core.WalletController) calls: the wallet account's KYC
 * check and unlink (o.Carousel, o.Carousel.Adapter), the OTP link (core.RemoteWalletRepository),
 * and the wallet's order and debit clients (payment/).
 */

/** The wallet's parts (a part the wallet has not is null), its details and the results of the pages it opens. */
interface WalletOperations {
    val motionEffect: EffectComponent?
    val draw: DrawComponent
    val layout: LayoutComponent
    val layoutFeatures: LayoutFeaturesComponent
    fun indexer(): IndexerComponent
    val carousel: CarouselComponent
    val updater: UpdaterComponent

    fun loadWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<@JvmSuppressWildcards WalletDetails>)

    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?)
}

/** The release of the wallet's parts and requests. */
interface WalletLifecycle {
    fun release()
}

/** A part that the SDK's wallet has not. */
interface EffectComponent {
    fun release()
}

/** The wallet's charge page, whose result comes back under request code 1511. */
interface DrawComponent {
    fun release()
}

/**
 * The SDK's wallet's charge page is opened and read by the wallet screen's charge (core.InHouseWalletLayout,
 * under request code 1511); this part starts no charge of its own, so a result that reaches it is
 * nobody's.
 */
class DefaultDrawComponent(base64Request: String, checksum: String, tokenCancellationMessage: String?, amount: Double?) : DrawComponent {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun release() = Unit
}

/** The wallet's unlink. */
interface LayoutComponent {
    fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun release()
}

class DefaultLayoutComponent(base64Request: String, checksum: String) : LayoutComponent {
    private val unlinker = o.Carousel.Adapter(base64Request, checksum)

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) = unlinker.unlinkWallet(unlinkWalletListener)

    override fun release() = unlinker.dispose()
}

/** The debit of the linked wallet, or its charge page when the gateway asks for one. */
interface LayoutFeaturesComponent {
    fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    fun release()
}

class DefaultLayoutFeaturesComponent(
    activity: Activity?, requestCode: Int?, base64Request: String, checksum: String, allowedMethods: ArrayList<String>?, amount: Double?
) : LayoutFeaturesComponent {
    private val client = payment.WalletAutoDebitClient(activity, requestCode, base64Request, checksum, allowedMethods, amount)

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) = client.autoDebit(autoDebitListener)

    override fun release() = client.dispose()
}

/** The wallet's link with the OTP sent to the customer's phone (core.RemoteWalletRepository). */
interface IndexerComponent {
    fun sendOtp(mobileNumber: String, trustedDevice: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)

    fun release()
}

/** The OTP check that opens the wallet account with the customer's KYC. */
interface CarouselComponent {
    fun verifyOtp(otp: String, validateToken: String, dreamXWalletInfo: DreamXWalletInfo, verifyOtpListener: ResponseListener<WalletDetails>)

    fun release()
}

class DefaultCarouselComponent(base64Request: String, checksum: String) : CarouselComponent {
    private val verifier = o.Carousel(base64Request, checksum)

    override fun verifyOtp(otp: String, validateToken: String, dreamXWalletInfo: DreamXWalletInfo, verifyOtpListener: ResponseListener<WalletDetails>) =
        verifier.verifyOtp(otp, validateToken, dreamXWalletInfo, verifyOtpListener)

    override fun release() = verifier.dispose()
}

/** The wallet's order of a type, or its charge page when the gateway asks for one. */
interface UpdaterComponent {
    fun createOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>)

    fun release()
}

class DefaultUpdaterComponent(activity: Activity?, requestCode: Int?, base64Request: String, checksum: String, amount: Double?) : UpdaterComponent {
    private val client = payment.WalletOrderClient(activity, requestCode, base64Request, checksum, amount)

    override fun createOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>) =
        client.createOrder(orderType, autoOrderListener)

    override fun release() = client.dispose()
}
