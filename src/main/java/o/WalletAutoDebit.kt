package o

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.wallets.WalletActivity
import com.alralin.wallets.models.RalleNia
import io.reactivex.Observable
import rallenia.PaymentGateway
import rallenia.PaymentMode
import rallenia.WalletAnalytics
import rallenia.WalletApi

/*
 * What the wallets' debits of a linked wallet (o.AutoDebitPaymentTask for MobiKwik, o.StopLogic
 * for Paytm) call in this package: the gateway's
 * walletAutoDebit (rallenia.WalletApi), the wallet screen's charge page, and the recharge and
 * charge events (rallenia.WalletAnalytics).
 */

/** A debit of the linked wallet, for the listener's payment result. */
interface PaymentTask {
    fun execute(autoDebitListener: ResponseListener<PaymentResult>)

    fun cancel()
}

/** Paytm's debit of the linked wallet, for the listener's payment result. */
interface AutoDebitStopper {
    fun stop(autoDebitListener: ResponseListener<PaymentResult>)

    fun dispose()
}

typealias Disposables = DisposableBag

/** The gateway's debit of the linked wallet, with the device's id. */
object WalletRepository {
    /** The wallet's details; the call's defaults (transaction amount, device id, wallet version) are all unset here. */
    @JvmStatic
    fun fetchWalletDetails(repository: WalletRepository, base64Request: String, checksum: String, wallet: Wallet, transactionAmount: Double?,
                           deviceId: String?, walletVersionCode: Int?, defaults: Int): Observable<WalletDetails> =
        WalletApi.walletDetails(base64Request, checksum, wallet)

    fun autoDebitRequest(base64Request: String, checksum: String, wallet: Wallet, offerTags: List<String>?): Observable<WalletAutoDebitMutation.WalletAutoDebit> =
        WalletApi.autoDebit(base64Request, checksum, wallet, offerTags, PaymentGateway.current(), PaymentMode.current())
}

object WalletAutoDebitHelper {
    fun walletAutoDebit(base64Request: String, checksum: String, wallet: Wallet, offerTags: List<String>?): Observable<WalletAutoDebitMutation.WalletAutoDebit> =
        WalletRepository.autoDebitRequest(base64Request, checksum, wallet, offerTags)
}

/** A debit that the gateway answers with a charge page: the wallet screen charges it, for a result under the request code. */
object AutoDebitLauncher {
    fun submitAutoDebit(activity: Activity, requestCode: Int, chargeUrl: String?, wallet: Wallet, base64Request: String, checksum: String,
                        offerTags: List<String>?, walletBalance: Double?) {
        activity.startActivityForResult(
            WalletActivity.createIntent(activity, base64Request, checksum, RalleNia.CHARGE, wallet, offerTags, chargeUrl, walletBalance),
            requestCode
        )
    }
}

/**
 * MobiKwik's debit events: money added first (the amount due is more than the order's) or the
 * balance debited at once.
 */
object WalletEventTracker {
    fun recordPartialDebit(authModel: AuthModel, walletName: String, amountDue: Double?) =
        WalletAnalytics.logDebitStarted(authModel, walletName, amountDue)

    fun recordBalance(authModel: AuthModel, walletName: String, remainingBalance: Double?) =
        WalletAnalytics.logChargeStarted(authModel, walletName, remainingBalance)

    fun recordResult(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?) =
        WalletAnalytics.logDebitResult(authModel, walletName, success, responseMessage)

    fun recordFailure(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?, remainingBalance: Double?) =
        WalletAnalytics.logChargeResult(authModel, walletName, success, responseMessage, remainingBalance)
}

/** Paytm's debit events. */
object AutoDebitTracker {
    fun stopDebitStart(authModel: AuthModel, walletName: String, amount: Double?) =
        WalletAnalytics.logDebitStarted(authModel, walletName, amount)

    fun stopDebit(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?) =
        WalletAnalytics.logDebitResult(authModel, walletName, success, responseMessage)
}
