package o

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import payments.WalletGateway

/*
 * The wallets' handlers that the SDK's wallet calls (o.WalletActions) build for a wallet: each
 * hands an operation to the wallet's own code (its unlinker, OTP session,
 * debit, KYC check), and the rest to the gateway's plain wallet calls (payments.WalletGateway). An
 * operation a wallet has not is null, which WalletActions answers as unsupported (FE005).
 */

/** A wallet's operations. */
interface WalletHandler {
    val autoDebitHandler: AutoDebitHandler? get() = null
    val preLayout: UnlinkHandler? get() = null
    val customSupport: OtpHandler? get() = null
    val kycOtpHandler: KycOtpHandler? get() = null
    val autoOrderHandler: AutoOrderHandler? get() = null

    fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)
}

/** A debit of the linked wallet. */
fun interface AutoDebitHandler {
    fun debit(autoDebitListener: ResponseListener<PaymentResult>)
}

fun interface UnlinkHandler {
    fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>)
}

/** A link with the OTP sent to the customer's phone. */
interface OtpHandler {
    fun sendOtp(mobileNumber: String, resend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)
}

/** The OTP check that opens a wallet account with the customer's KYC. */
fun interface KycOtpHandler {
    fun verifyOtp(otp: String, validateToken: String, dreamXWalletInfo: DreamXWalletInfo, verifyOtpListener: ResponseListener<WalletDetails>)
}

/** A wallet order of a type (the wallet account's first order). */
fun interface AutoOrderHandler {
    fun placeOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult?>)
}

/** The gateway's plain OTP link of [wallet]. */
private class GatewayOtp(private val base64Request: String, private val checksum: String, private val wallet: Wallet) : OtpHandler {
    override fun sendOtp(mobileNumber: String, resend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) =
        WalletGateway.sendOtp(mobileNumber, base64Request, checksum, wallet, sendOtpListener)

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) =
        WalletGateway.verifyOtp(base64Request, checksum, wallet, otp, validateToken, verifyOtpListener)
}

/** MobiKwik: its handler (app.WalletHandler): its debit (o.AutoDebitPaymentTask), unlink (app.WalletUnlinkHandler), OTP link and details. */
class MobikwikWalletHandler(
    activity: Activity?, requestCode: Int?, base64Request: String, checksum: String, subMerchantId: String?,
    items: ArrayList<String>?, amount: Double?
) : WalletHandler {
    private val handler = app.WalletHandler(activity, requestCode, base64Request, checksum, subMerchantId, items, amount)

    override val autoDebitHandler = AutoDebitHandler { handler.walletLauncher.autoDebit(it) }
    override val preLayout = UnlinkHandler { handler.walletStore.unlink(it) }
    override val customSupport: OtpHandler = object : OtpHandler {
        override fun sendOtp(mobileNumber: String, resend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) =
            handler.walletRepository.sendOtp(mobileNumber, sendOtpListener)

        override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) =
            handler.walletRepository.verifyOtp(otp, validateToken, verifyOtpListener)
    }

    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        handler.fetchWalletDetails(base64Request, checksum, listener)
}

/** Paytm: its flow (rallenia.PaytmRalleNia): its debit (o.StopLogic), unlink and details. */
class PaytmWalletHandler(base64Request: String, checksum: String, items: ArrayList<String>?, amount: Double?) : WalletHandler {
    private val flow = rallenia.PaytmRalleNia(base64Request, checksum, items, amount)

    override val autoDebitHandler = AutoDebitHandler { flow.getAutoDebitOperation().autoDebit(it) }
    override val preLayout = UnlinkHandler { flow.getUnlinkOperation().unlink(it) }
    override val customSupport: OtpHandler = GatewayOtp(base64Request, checksum, Wallet.PAYTM)

    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        flow.fetchWalletDetails(base64Request, checksum, listener)
}

/** Amazon Pay: its provider (o.WalletDetailsRequester): its unlink (app.AmazonPayWalletUnlinker) and details; it is linked and charged on the wallet screen. */
class AmazonPayWalletHandler(base64Request: String, checksum: String, items: ArrayList<String>?, amount: Double?) : WalletHandler {
    private val provider = WalletDetailsRequester(base64Request, checksum, items, amount)

    override val preLayout = UnlinkHandler { provider.preLayout.unlink(it) }

    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        provider.requestDetails(base64Request, checksum, listener)
}

/** PhonePe: its controller (app.SendOtpStartAction.PhonePeWalletController): debit, unlink, OTP link and details. */
class PhonePeWalletHandler(base64Request: String, checksum: String, items: ArrayList<String>?, amount: Double?) : WalletHandler {
    private val controller = app.SendOtpStartAction.PhonePeWalletController(base64Request, checksum, items, amount)

    override val autoDebitHandler = AutoDebitHandler { (controller.layoutFeatures as app.PhonePeSpline.Features).operation.autoDebit(it) }
    override val preLayout = UnlinkHandler { controller.unlinkOperations.unlinkWallet(it) }
    override val customSupport: OtpHandler = object : OtpHandler {
        override fun sendOtp(mobileNumber: String, resend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) =
            controller.otpSession.sendOtp(mobileNumber, resend, sendOtpListener)

        override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) =
            controller.otpSession.verifyOtp(otp, validateToken, verifyOtpListener)
    }

    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        controller.loadWallet(base64Request, checksum, listener)
}

/**
 * The SDK's own wallet: its controller (core.WalletController): its account's KYC check and unlink (o.Carousel),
 * its OTP link, its debit (payment.WalletAutoDebitClient) and details; its first order is the gateway's.
 */
class AlraLinWalletHandler(
    activity: Activity?, requestCode: Int?, base64Request: String, checksum: String, items: ArrayList<String>?,
    tokenCancellationMessage: String?, amount: Double?
) : WalletHandler {
    private val controller = core.WalletController(activity, requestCode, base64Request, checksum, items, tokenCancellationMessage, amount)

    override val autoDebitHandler = AutoDebitHandler { controller.layoutFeatures.autoDebit(it) }
    override val preLayout = UnlinkHandler { controller.layout.unlink(it) }
    override val customSupport: OtpHandler = object : OtpHandler {
        override fun sendOtp(mobileNumber: String, resend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) =
            controller.indexer().sendOtp(mobileNumber, resend, sendOtpListener)

        override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) =
            controller.indexer().verifyOtp(otp, validateToken, verifyOtpListener)
    }
    override val kycOtpHandler = KycOtpHandler { otp, validateToken, walletInfo, listener ->
        controller.carousel.verifyOtp(otp, validateToken, walletInfo, listener)
    }
    override val autoOrderHandler = AutoOrderHandler { orderType, listener ->
        WalletGateway.autoOrder(base64Request, checksum, Wallet.ALRALIN, orderType, listener)
    }

    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        controller.loadWalletDetails(base64Request, checksum, listener)
}
