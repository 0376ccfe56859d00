/*
 * Carousel submits a wallet OTP for verification, and its nested Adapter unlinks the wallet. Each
 * builds one request chain from HelperReferences using base64Request and checksum, and hands that
 * chain to its own disposables holder. Each tells the caller's listener Loading first, then
 * Complete or Error, and logs each step through FieldVerifiable. Calling dispose() on either class
 * forwards to that class's holder.
 */
package o

import app.WalletUnlinker
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation

/**
 * Verifies a wallet OTP for the request encoded in base64Request. Every outcome is reported to the
 * caller's listener and logged under Wallet.ALRALIN.
 */
internal class Carousel(val base64Request: String,
                        private val checksum: String) : WalletVerifier {
    /**
     * Kotlin's lazy decodes base64Request on the first read of authModel and reuses the result. If
     * the decode throws, the exception reaches the caller and the next read tries again.
     */
    private val authModelLazy = lazy {
        base64Request.asAuthModel()}

    private val authModel: com.alralin.commons.AuthModel
        get() = authModelLazy.value

    /**
     * Each chain that verifyOtp builds is handed to this holder, so dispose() reaches it too.
     */
    private val disposables = hasSpans()

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * The Data result goes to onVerified and any Throwable goes to onVerifyError. Before either of
     * these, the listener is told Loading through showLoading.
     */
    override fun verifyOtp(otp: String,
                           validateToken: String,
                           dreamXWalletInfo: DreamXWalletInfo,
                           verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        // authModel.amount is an argument here, so it is evaluated as soon as verifyOtp is called.
        // A base64Request that cannot be decoded therefore throws from verifyOtp itself and never
        // reaches onVerifyError.
        disposables.`$values`(
                HelperReferences.`$values`(base64Request, checksum, otp, validateToken, RequestParams.isRedirected(),
                    Wallet.ALRALIN, dreamXWalletInfo, authModel.amount)
                    .Instrument(
                            requestStop.`$values`())
                    .valueOf(
                            AndroidMainScheduler.`$values`())
                    .InstrumentAction { showLoading(verifyOtpListener) }
                    .values({ data -> onVerified(verifyOtpListener, data) },
                            { e -> onVerifyError(verifyOtpListener, e) })
        )
    }

    // Runs on subscription: reports loading and logs the OTP submission
    private fun showLoading(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(
                com.alralin.commons.Response.Loading)
        FieldVerifiable.logEvent(
                authModel,
                "WalletOTPSubmitted",
                Wallet.ALRALIN.name)
    }

    /**
     * Only the walletValidateOtpWithKyc field is logged. The whole Data object is then mapped into
     * WalletDetails for the listener.
     */
    private fun onVerified(verifyOtpListener: ResponseListener<WalletDetails>, result: WalletValidateOtpWithKycMutation.Data) {

        FieldVerifiable.logVerified(
                authModel,
                Wallet.ALRALIN.name,
                result.walletValidateOtpWithKyc)

        val details =
                WalletDetailsMapper.wrap(result)

        verifyOtpListener.onEvent(
                com.alralin.commons.Response.Complete(details))
    }

    /**
     * The throwable goes only to the listener. The failure log gets null in its place.
     */
    private fun onVerifyError(verifyOtpListener: ResponseListener<WalletDetails>, e: Throwable) {

        FieldVerifiable.logFailure(
                authModel,
                Wallet.ALRALIN.name,
                null)

        verifyOtpListener.onEvent(
                com.alralin.commons.Response.Error(e))
    }


    /**
     * Uses the same request and checksum pair as Carousel but sends no OTP. Nothing here reads
     * authModel while the request is built, so decoding first happens in showDelinkStart.
     */
    internal class Adapter(val base64Request: String,
                           private val checksum: String) : WalletUnlinker {
        private val disposables = hasSpans()

        private val authModelLazy = lazy {
            base64Request.asAuthModel()}

        private val authModel: com.alralin.commons.AuthModel
            get() = authModelLazy.value

        override fun dispose() {
            disposables.dispose()
        }

        // Runs on subscription: reports loading and logs the start of the delink
        private fun showDelinkStart(unlinkWalletListener: ResponseListener<UnlinkResult>) {
            unlinkWalletListener.onEvent(
                    com.alralin.commons.Response.Loading)
            FieldVerifiable.logEvent(authModel,
                    "WalletDelinkStart",
                    Wallet.ALRALIN.name)
        }

        private fun onUnlinked(
                unlinkWalletListener: ResponseListener<UnlinkResult>,
                unlinkWallet: UnlinkWalletMutation.UnlinkWallet) {
            // Success and failure both log "WalletDelinkStatus" and differ only in the Success
            // flag.
            FieldVerifiable.logEvent(
                    authModel,
                    "WalletDelinkStatus",
                    Wallet.ALRALIN.name,
                    mapOf("Success" to true))

            // The UnlinkResult carries only the message from the response.
            unlinkWalletListener.onEvent(
                    com.alralin.commons.Response.Complete(
                            UnlinkResult(message = unlinkWallet.message)))
        }

        private fun onUnlinkError(
                unlinkWalletListener: ResponseListener<UnlinkResult>,
                e: Throwable) {
            FieldVerifiable.logEvent(
                    authModel,
                    "WalletDelinkStatus",
                    Wallet.ALRALIN.name,
                    mapOf("Success" to false))
            unlinkWalletListener.onEvent(
                    com.alralin.commons.Response.Error(e))
        }

        /**
         * The response goes to onUnlinked and any error to onUnlinkError. The chain is handed to
         * disposables, so Adapter.dispose() reaches it.
         */
        override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
            disposables.`$values`(
                    HelperReferences.valueOf(base64Request, checksum, Wallet.ALRALIN)
                            .valueOf(AndroidMainScheduler.`$values`())
                            .Instrument(requestStop.`$values`())
                            .InstrumentAction { showDelinkStart(unlinkWalletListener) }
                            .values({ data -> onUnlinked(unlinkWalletListener, data) },
                                    { e -> onUnlinkError(unlinkWalletListener, e) })
            )
        }
    }
}
