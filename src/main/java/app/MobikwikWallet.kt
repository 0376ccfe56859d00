package app

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.Observable
import io.reactivex.Scheduler
import payments.WalletGateway

/*
 * What MobiKwik's wallet handler (app.WalletHandler) calls in this package: MobiKwik's charge page
 * (o.MobikwikPaymentFlow), unlink
 * (app.WalletUnlinkHandler) and debit (o.AutoDebitPaymentTask), the gateway's OTP link and details
 * (payments.WalletGateway, rallenia.WalletApi) and the SDK's schedulers.
 */

/** A wallet's details, the results of the pages it opens, and the release of its requests. */
interface WalletService {
    fun fetchWalletDetails(base64Request: String, checksum: String, responseListener: ResponseListener<@JvmSuppressWildcards WalletDetails>)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?)

    fun release()
}

/** A wallet's parts (a part the wallet has not is null). */
interface WalletComponents {
    val motionEffect: MotionEffect?
    val ralleNia: RalleNia
    val walletStore: WalletStore
    val walletLauncher: WalletLauncher
    val walletRepository: CustomSupport
    val walletSetup: WalletSetup?
    val walletExtension: WalletExtension?
}

/** The parts that MobiKwik has not. */
interface MotionEffect

interface WalletSetup

interface WalletExtension

/** The wallet's charge. */
interface RalleNia {
    fun release()
}

/** MobiKwik's charge on its page (o.MobikwikPaymentFlow), whose result comes back under request code 787. */
class ActivityResultRalleNia(base64Request: String, checksum: String, webUrl: String?, discount: Double?) : RalleNia {
    private val flow = o.MobikwikPaymentFlow(base64Request, checksum, webUrl, discount)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = flow.onActivityResult(requestCode, resultCode, data)

    override fun release() = flow.release()
}

/** The wallet's link status: its unlink. */
interface WalletStore {
    fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun release()
}

class DefaultWalletStore(base64Request: String, checksum: String) : WalletStore {
    private val unlinker = WalletUnlinkHandler(base64Request, checksum)

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) = unlinker.unlinkWallet(unlinkWalletListener)

    override fun release() = unlinker.dispose()
}

/** The debit of the linked wallet, or its charge page when the gateway asks for one. */
interface WalletLauncher {
    fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    fun release()
}

class ActivityWalletLauncher(
    activity: Activity?, requestCode: Int?, base64Request: String, checksum: String, walletIds: ArrayList<String>?, amountDue: Double?
) : WalletLauncher {
    private val task = o.AutoDebitPaymentTask(activity, requestCode, base64Request, checksum, walletIds, amountDue)

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) = task.execute(autoDebitListener)

    override fun release() = task.cancel()
}

/** The wallet's link with the OTP sent to the customer's phone. */
interface CustomSupport {
    fun sendOtp(mobileNumber: String, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)

    fun release()
}

/** MobiKwik's OTP link on the gateway. */
class DefaultCustomSupport(private val base64Request: String, private val checksum: String) : CustomSupport {
    override fun sendOtp(mobileNumber: String, sendOtpListener: ResponseListener<SendOtpResult>) =
        WalletGateway.sendOtp(mobileNumber, base64Request, checksum, Wallet.MOBIKWIK, sendOtpListener)

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) =
        WalletGateway.verifyOtp(base64Request, checksum, Wallet.MOBIKWIK, otp, validateToken, verifyOtpListener)

    override fun release() = Unit
}

/** The gateway's wallet details. */
object HelperReferences {
    /** The details; the call's defaults (transaction amount, device id, wallet version) are all unset here. */
    @JvmStatic
    fun fetchWalletDetails(references: HelperReferences, base64Request: String, checksum: String, wallet: Wallet, transactionAmount: Double?,
                           deviceId: String?, walletVersionCode: Int?, defaults: Int): Observable<WalletDetails> =
        rallenia.WalletApi.walletDetails(base64Request, checksum, wallet)
}

/** The SDK's schedulers: the background one for requests, the main thread for their results. */
object WorkerScheduler {
    @JvmStatic
    fun get(): Scheduler = lib.BackgroundScheduler.get()
}

object UiScheduler {
    @JvmStatic
    fun get(): Scheduler = lib.MainThreadScheduler.get()
}
