package o

import android.provider.Settings
import com.alralin.commons.AuthModel
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.KYCInfo
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import com.alralin.graphql.type.Wallet as GraphQlWallet

/*
 * What the SDK's own wallet account (o.Carousel: the KYC OTP check and the unlink of
 * Wallet.ALRALIN) calls in this package: the gateway's
 * API (o.GraphQlInterface), RxJava, and the wallet events of app.AnalyticsTracker.
 */

/** A wallet's OTP check that opens the wallet account with the customer's KYC. */
interface WalletVerifier {
    fun verifyOtp(otp: String, validateToken: String, dreamXWalletInfo: DreamXWalletInfo, verifyOtpListener: ResponseListener<WalletDetails>)

    fun dispose()
}

/** The gateway's wallet-account calls. */
object HelperReferences {
    /** Checks the OTP and opens the wallet account with the KYC of [dreamXWalletInfo]. */
    fun `$values`(
        base64Request: String, checksum: String, otp: String, validateToken: String, isRedirected: Boolean,
        wallet: Wallet, dreamXWalletInfo: DreamXWalletInfo, amount: Double?
    ): Observable<WalletValidateOtpWithKycMutation.Data> {
        val auth = base64Request.asAuthModel()
        val kyc = dreamXWalletInfo.kycInfo
        val customer = auth.customer.let {
            Customer(it.id, Input.fromNullable(it.phone), Input.fromNullable(it.email), Input.fromNullable(it.meta))
        }
        val deviceId = Settings.Secure.getString(lib.ContextHolder.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        return PaymentServiceProvider.service().walletValidateOtpWithKyc(
            auth.accountKey, auth.merchantKey, customer, otp, validateToken, base64Request, checksum, deviceId,
            GraphQlWallet.valueOf(wallet.name),
            KYCInfo(Input.absent(), Input.absent(), kyc.firstName ?: "", kyc.lastName ?: "", kyc.dateOfBirth ?: "", kyc.pan ?: ""),
            amount, null, if (isRedirected) hashMapOf<String, Any>("isRedirected" to true) else null
        )
    }

    /** Unlinks [wallet]. */
    fun valueOf(base64Request: String, checksum: String, wallet: Wallet): Observable<UnlinkWalletMutation.UnlinkWallet> =
        app.WalletRepository.unlinkWallet(base64Request, checksum, wallet)
}

/** Whether the wallet account's request came back from a redirect: no flow of the app opens it so. */
object RequestParams {
    fun isRedirected(): Boolean = false
}

/** The opened wallet account as the SDK's WalletDetails. */
object WalletDetailsMapper {
    fun wrap(data: WalletValidateOtpWithKycMutation.Data): WalletDetails {
        val linked = data.walletValidateOtpWithKyc ?: throw IllegalStateException("The OTP was not accepted")
        return WalletDetails(Wallet.ALRALIN, linked.isLinked == true, linked.balance, linked.displayMessage)
    }
}

/** The wallet events of app.AnalyticsTracker. */
object FieldVerifiable {
    fun logEvent(authModel: AuthModel, eventName: String, walletName: String, params: Map<String, Any?>? = null) =
        app.AnalyticsTracker.INSTANCE.trackWalletEvent(authModel, eventName, walletName, params)

    /** The link's status: the opened account's, or the failure's (no result). */
    fun logVerified(authModel: AuthModel, walletName: String, result: WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc?) {
        if (result != null) {
            app.AnalyticsTracker.INSTANCE.onWalletLinkStatusWithKyc(authModel, walletName, result)
        } else {
            app.AnalyticsTracker.INSTANCE.onWalletLinkStatus(authModel, walletName, null)
        }
    }

    fun logFailure(authModel: AuthModel, walletName: String, result: WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc?) =
        logVerified(authModel, walletName, result)
}

/** RxJava's subscribeOn, observeOn, doOnSubscribe and subscribe. */
fun <T> Observable<T>.Instrument(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

fun <T> Observable<T>.valueOf(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

fun <T> Observable<T>.InstrumentAction(onSubscribe: (Disposable) -> Unit): Observable<T> = doOnSubscribe { onSubscribe(it) }

fun <T> Observable<T>.values(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable = subscribe({ onNext(it) }, { onError(it) })
