/*
 * Sends and checks one-time passwords for the ALRALIN wallet through WalletApi, reporting progress
 * to the caller's ResponseListener and to WalletAnalytics. Both requests send the same
 * base64Request and checksum, plus SessionInfo.current(). Each request does its work on the io
 * scheduler and delivers its results on the Android main thread. The listener first sees Loading,
 * then Complete or Error. Every subscription goes into one bag, so release() disposes them all
 * together.
 */
package core

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import core.RequestTokens as SessionInfo
import io.reactivex.android.schedulers.AndroidSchedulers as MainThread
import io.reactivex.schedulers.Schedulers as IoThread
import o.DisposableBag
import payments.WalletApi

/**
 * [IndexerComponent] that sends and verifies wallet OTPs through GraphQL mutations.
 */
internal class RemoteWalletRepository(val base64Request: String, private val checksum: String) :
    IndexerComponent {
    /**
     * Every request subscription is kept here so release() can end them together.
     */
    private val disposables = DisposableBag()
    /**
     * The auth model is decoded from base64Request only on first use, by analytics or by
     * verifyOtp's amount, and is then reused.
     */
    private val authModelLazy = lazy { base64Request.asAuthModel() }
    private val authModel: AuthModel
        get() = authModelLazy.value

    override fun sendOtp(
        mobileNumber: String,
        trustedDevice: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        // Loading is reported from doOnSubscribe, so it runs on the calling thread at subscribe
        // time. Success and error arrive on the main thread.
        disposables.add(
            WalletApi.sendOtp(base64Request, checksum, mobileNumber, SessionInfo.current(), Wallet.ALRALIN)
                .subscribeOn(IoThread.io())
                .observeOn(MainThread.mainThread())
                .doOnSubscribe { notifySendLoading(sendOtpListener, trustedDevice) }
                .subscribe({
                    notifySendSuccess(sendOtpListener, mobileNumber, it)
                }, {
                    notifySendError(sendOtpListener, it)
                })
        )
    }

    private fun notifySendLoading(
        sendOtpListener: ResponseListener<SendOtpResult>,
        trustedDevice: Boolean
    ) {
        sendOtpListener.onEvent(Response.Loading)
        // trustedDevice only feeds analytics; the request itself never receives it.
        WalletAnalytics.trackSendOtp(authModel, Wallet.ALRALIN.name, trustedDevice)
    }

    private fun notifySendSuccess(
        sendOtpListener: ResponseListener<SendOtpResult>,
        mobileNumber: String,
        data: WalletSendOtpMutation.WalletOtpSend
    ) {
        // The server status goes to analytics. The result pairs the mobile number with
        // validateToken, which verifyOtp takes as an argument.
        WalletAnalytics.trackSendOtpSuccess(authModel, Wallet.ALRALIN.name, true, data.status)
        sendOtpListener.onEvent(
            Response.Complete(
                SendOtpResult(
                    mobileNumber,
                    data.validateToken
                )
            )
        )
    }

    private fun notifySendError(sendOtpListener: ResponseListener<SendOtpResult>, error: Throwable) {
        // A failure is logged through the same success event, marked false and with no status.
        WalletAnalytics.trackSendOtpSuccess(authModel, Wallet.ALRALIN.name, false, null)
        sendOtpListener.onEvent(Response.Error(error))
    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        // Unlike sendOtp, this call also needs authModel.amount, so base64Request must decode here
        // before the request is built.
        disposables.add(
            WalletApi.verifyOtp(
                base64Request, checksum, otp, validateToken, SessionInfo.current(),
                Wallet.ALRALIN, authModel.amount
            )
                .subscribeOn(IoThread.io())
                .observeOn(MainThread.mainThread())
                .doOnSubscribe { notifyVerifyLoading(verifyOtpListener) }
                .subscribe({
                    notifyVerifySuccess(verifyOtpListener, it)
                }, {
                    notifyVerifyError(verifyOtpListener, it)
                })
        )
    }

    private fun notifyVerifyLoading(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletAnalytics.trackVerifyOtp(authModel, "WalletOTPSubmitted", Wallet.ALRALIN.name)
    }

    private fun notifyVerifySuccess(
        verifyOtpListener: ResponseListener<WalletDetails>,
        data: WalletOtpValidateMutation.WalletOtpValidate
    ) {
        WalletAnalytics.trackVerifyOtpResult(authModel, Wallet.ALRALIN.name, data)
        // When meta is absent or not AlraLin meta, walletMeta is null and every field taken from
        // it is null.
        val walletMeta = data.paymentPartnerMeta?.asAlraLinWalletMeta
        // isLinked falls back to false when it is absent. The fifth argument is always true. The
        // sign-up flag is inverted, so startSignupFlow true gives false, and missing meta gives
        // null.
        verifyOtpListener.onEvent(
            Response.Complete(
                WalletDetails(
                    Wallet.ALRALIN,
                    data.isLinked ?: false,
                    data.balance,
                    walletMeta?.displayMessage,
                    true,
                    walletMeta?.let { !it.startSignupFlow },
                    walletMeta?.creditLimitAvailable,
                    walletMeta?.debitLimitAvailable
                )
            )
        )
    }

    private fun notifyVerifyError(
        verifyOtpListener: ResponseListener<WalletDetails>,
        error: Throwable
    ) {
        // A null result tells analytics that verification failed.
        WalletAnalytics.trackVerifyOtpResult(authModel, Wallet.ALRALIN.name, null)
        verifyOtpListener.onEvent(Response.Error(error))
    }

    /**
     * Disposes every subscription added by sendOtp and verifyOtp.
     */
    override fun release() {
        disposables.dispose()
    }
}
