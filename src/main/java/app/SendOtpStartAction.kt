/*
 * Runs the PhonePe wallet flows: loading wallet details, sending and verifying an OTP, and
 * unlinking. Each flow builds a request through RequestBuilder, adds the chain to the owning
 * object's disposable container, and reports to a ResponseListener as Response.Loading, then
 * Complete or Error. Every chain gets a small ThrowingConsumer start action whose accept calls a
 * companion method that emits Loading. For the OTP and unlink flows, that method also records a
 * WalletTracker event. PhonePeWalletController builds its OtpSession and UnlinkOperations from the
 * same base64Request and checksum, and disposes them along with itself.
 */
package app

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import o.ThrowingConsumer
import o.AndroidMainScheduler
import o.hasSpans
import o.requestStop

/**
 * Start action for the sendOtp chain. It ignores the received value and only forwards the
 * listener, the session (used for tracking), and isResend, which reaches WalletTracker.trackStart.
 */
class SendOtpStartAction(val listener: ResponseListener<SendOtpResult>, val set: SendOtpStartAction.PhonePeOtpSession, val isResend: Boolean) : ThrowingConsumer<Any> {
    override fun accept(t: Any?) {
        PhonePeOtpSession.startSendOtp(listener, set, isResend)
    }

    /**
     * Wallet controller for PhonePe. Every collaborator it exposes is created at construction from
     * base64Request and checksum, so one instance serves one request/checksum pair.
     */
    class PhonePeWalletController(base64Request: String, checksum: String, list: ArrayList<String>?, value: Double?) : WalletController, Releasable {

        /**
         * Collects the loadWallet subscriptions so that dispose() can end any request still in
         * flight.
         */
        private val disposables = hasSpans()

        /**
         * WalletRules.flowVariant() is read once here, at construction time, and is not re-read
         * when the flow changes later.
         */
        override val spline: SplineHandle = PhonePeSpline.Handle(base64Request, checksum, WalletRules.flowVariant(), value)

        /**
         * Always null, so effect?.dispose() in dispose() does nothing for this controller.
         */
        override val effect: Effect?
            get() = null

        override val alphaSession: FlowController?
            get() = null

        override val unlinkOperations: UnlinkOperations = PhonePeUnlinkOperations(base64Request, checksum)

        /**
         * Built from the same inputs as spline, plus the optional list and value. onActivityResult
         * passes it back into the spline handle.
         */
        override val layoutFeatures: LayoutFeatures = PhonePeSpline.Features(base64Request, checksum, list, value)

        override val transform: Transform?
            get() = null

        init {
            // Result is not used
            WalletRules.flowVariant()
        }

        /**
         * Shares base64Request and checksum with unlinkOperations, so both report against the same
         * decoded auth model.
         */
        override val otpSession: OtpSession = PhonePeOtpSession(base64Request, checksum)

        /**
         * Uses the base64Request and checksum passed in, not the constructor's, and the amount
         * comes from decoding that parameter. On success the listener gets Complete with the
         * WalletDetails; on failure it gets Error. Nothing is tracked for this flow.
         */
        override fun loadWallet(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) {
            disposables
                    .`$values`(RequestBuilder
                            .loadWallet(base64Request, checksum, Wallet.PHONEPE, base64Request.asAuthModel().amount, DeviceInfo.deviceId(), WalletRules.flowVariant())
                            .valueOf(AndroidMainScheduler.`$values`())
                            .Instrument(requestStop.`$values`())
                            // Emits Response.Loading once subscribed
                            .InstrumentAction(LoadWalletStartAction(listener))
                            .values(
                                    { emitComplete(listener, it) },
                                    { emitError(listener, it) })
                    )
        }

        /**
         * Only request code 9002 is forwarded, and resultCode and data are not passed on. Both
         * casts hold because spline and layoutFeatures are always constructed as PhonePeSpline
         * types.
         */
        override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == 9002) {
                (spline as? PhonePeSpline.Handle)?.onActivityResult(requestCode, layoutFeatures as PhonePeSpline.Features)
            }
        }


        /**
         * Collaborators are disposed first and the controller's own container last, so every
         * request chain started by this object or its sessions is ended.
         */
        override fun dispose() {
            effect?.dispose()
            spline.dispose()
            layoutFeatures.dispose()
            otpSession.dispose()
            unlinkOperations.dispose()
            disposables.dispose()
        }

        companion object {

            /**
             * Public entry point for LoadWalletStartAction, which cannot reach the private
             * emitLoading directly.
             */
            fun startLoading(listener: ResponseListener<WalletDetails>) {
                emitLoading(listener)
            }

            private fun emitLoading(listener: ResponseListener<WalletDetails>) {
                listener.onEvent(Response.Loading)
            }

            private fun emitComplete(listener: ResponseListener<WalletDetails>, wallet: WalletDetails) {
                listener.onEvent(Response.Complete(wallet))
            }

            private fun emitError(listener: ResponseListener<WalletDetails>, error: Throwable) {
                listener.onEvent(Response.Error(error))
            }
        }

    }

    /**
     * OTP flow for PhonePe. sendOtp yields a SendOtpResult, and verifyOtp yields WalletDetails.
     * Both share one disposable container.
     */
    class PhonePeOtpSession(val base64Request: String, private val checksum: String) : OtpSession {

        private val disposables = hasSpans()
        /**
         * The auth model is decoded from base64Request once, on the first getAuthModel call. After
         * that, every tracking call and verifyOtp's amount reuse the same instance.
         */
        private val authLazy = lazy { base64Request.asAuthModel() }
        private fun getAuthModel() = authLazy.value

        /**
         * Success completes with the mobile number the caller sent and the server's validateToken.
         * Both outcomes are tracked before the listener is notified.
         */
        override fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
            disposables
                    .`$values`(RequestBuilder
                            .sendOtp(base64Request, checksum, mobileNumber, DeviceInfo.deviceId(), Wallet.PHONEPE)
                            .Instrument(requestStop.`$values`())
                            .valueOf(AndroidMainScheduler.`$values`())
                            .InstrumentAction(SendOtpStartAction(sendOtpListener, this, isResend))
                            .values(
                                    { sendOtpSuccess(this, sendOtpListener, mobileNumber, it) },
                                    { sendOtpError(this, sendOtpListener, it) })
                    )
        }

        /**
         * The amount comes from the lazily decoded auth model, and flowVariant is read at call
         * time, unlike the controller's spline.
         */
        override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
            disposables
                    .`$values`(RequestBuilder
                            .verifyOtp(base64Request, checksum, otp, validateToken, DeviceInfo.deviceId(), Wallet.PHONEPE, getAuthModel().amount, WalletRules.flowVariant())
                            .Instrument(requestStop.`$values`())
                            .valueOf(AndroidMainScheduler.`$values`())
                            .InstrumentAction(VerifyOtpStartAction(verifyOtpListener, this))
                            .values(
                                    { verifyOtpSuccess(this, verifyOtpListener, it) },
                                    { verifyOtpError(this, verifyOtpListener, it) })
                    )
        }


        override fun dispose() {
            disposables.dispose()
        }

        companion object {

            /**
             * These public wrappers give start actions and outside callers access to the private
             * companion handlers.
             */
            fun startVerifyOtp(listener: ResponseListener<WalletDetails>, set: PhonePeOtpSession) {
                verifyOtpLoading(listener, set)
            }

            fun startSendOtp(listener: ResponseListener<SendOtpResult>, set: PhonePeOtpSession, isResend: Boolean) {
                sendOtpLoading(listener, set, isResend)
            }

            fun failVerifyOtp(set: PhonePeOtpSession, listener: ResponseListener<WalletDetails>, error: Throwable) {
                verifyOtpError(set, listener, error)
            }

            private fun sendOtpLoading(listener: ResponseListener<SendOtpResult>, set: PhonePeOtpSession, isResend: Boolean) {
                // Loading reaches the listener before the start event is tracked, so a tracker
                // failure cannot suppress the Loading state.
                listener.onEvent(Response.Loading)
                WalletTracker.trackStart(set.getAuthModel(), Wallet.PHONEPE.name, isResend)
            }

            private fun sendOtpSuccess(set: PhonePeOtpSession, listener: ResponseListener<SendOtpResult>, mobileNumber: String, result: WalletSendOtpMutation.WalletOtpSend) {
                WalletTracker.trackResult(set.getAuthModel(), Wallet.PHONEPE.name, true, result.status)
                listener.onEvent(Response.Complete(SendOtpResult(mobileNumber, result.validateToken)))
            }

            private fun sendOtpError(set: PhonePeOtpSession, listener: ResponseListener<SendOtpResult>, error: Throwable) {
                // A failed send is tracked with success false and a null status, because there is
                // no server payload.
                WalletTracker.trackResult(set.getAuthModel(), Wallet.PHONEPE.name, false, null)
                listener.onEvent(Response.Error(error))
            }

            private fun verifyOtpLoading(listener: ResponseListener<WalletDetails>, set: PhonePeOtpSession) {
                listener.onEvent(Response.Loading)
                WalletTracker.trackEvent(set.getAuthModel(), "WalletOTPSubmitted", Wallet.PHONEPE.name)
            }

            private fun verifyOtpSuccess(set: PhonePeOtpSession, listener: ResponseListener<WalletDetails>, details: WalletOtpValidateMutation.WalletOtpValidate) {
                WalletTracker.trackValidation(set.getAuthModel(), Wallet.PHONEPE.name, details)
                // paymentPartnerMeta may be absent or may not be PhonePe metadata. In both cases
                // phonePeMeta is null.
                val phonePeMeta = details.paymentPartnerMeta?.asPhonePeMeta
                // Missing fields fall back to false. For example, with isLinked null and no meta,
                // the result is WalletDetails(PHONEPE, false, balance, null, isSelectable(PHONEPE,
                // false, false)).
                listener.onEvent(
                        Response.Complete(
                                WalletDetails(
                                        Wallet.PHONEPE,
                                        details.isLinked ?: false,
                                        details.balance,
                                        phonePeMeta?.displayMessage,
                                        WalletRules.isSelectable(
                                                Wallet.PHONEPE,
                                                phonePeMeta?.debitPossible ?: false,
                                                phonePeMeta?.topupPossible ?: false
                                        )
                                )
                        )
                )
            }

            private fun verifyOtpError(set: PhonePeOtpSession, listener: ResponseListener<WalletDetails>, error: Throwable) {
                // Failure is tracked through the same trackValidation call as success, with null
                // details marking the failed case.
                WalletTracker.trackValidation(set.getAuthModel(), Wallet.PHONEPE.name, null)
                listener.onEvent(Response.Error(error))
            }
        }
    }

    /**
     * Unlink flow for PhonePe. It decodes its own auth model lazily and keeps its own disposable
     * container.
     */
    class PhonePeUnlinkOperations(val base64Request: String, private val checksum: String) : UnlinkOperations {

        private val disposables = hasSpans()
        private val authLazy = lazy { base64Request.asAuthModel() }
        private fun getAuthModel() = authLazy.value

        /**
         * Every outcome tracks a WalletDelinkStatus event with a Success flag before it notifies
         * the listener.
         */
        override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
            disposables.`$values`(RequestBuilder
                    .unlinkWallet(base64Request, checksum, Wallet.PHONEPE)
                    .valueOf(AndroidMainScheduler.`$values`())
                    .Instrument(requestStop.`$values`())
                    .InstrumentAction(UnlinkStartAction(unlinkWalletListener, this))
                    .values(
                            { delinkSuccess(this, unlinkWalletListener, it) },
                            { delinkError(this, unlinkWalletListener, it) }
                    )
            )
        }

        override fun dispose() {
            disposables.dispose()
        }

        companion object {

            fun startDelink(listener: ResponseListener<UnlinkResult>, set: PhonePeUnlinkOperations) {
                delinkLoading(listener, set)
            }

            /**
             * Lets code outside the companion report a failed or finished unlink through the same
             * tracking-then-notify path.
             */
            fun failDelink(set: PhonePeUnlinkOperations, listener: ResponseListener<UnlinkResult>, error: Throwable) {
                delinkError(set, listener, error)
            }

            fun completeDelink(set: PhonePeUnlinkOperations, listener: ResponseListener<UnlinkResult>, details: UnlinkWalletMutation.UnlinkWallet) {
                delinkSuccess(set, listener, details)
            }

            private fun delinkLoading(listener: ResponseListener<UnlinkResult>, set: PhonePeUnlinkOperations) {
                listener.onEvent(Response.Loading)
                WalletTracker.trackEvent(set.getAuthModel(), "WalletDelinkStart", Wallet.PHONEPE.name)
            }

            private fun delinkError(set: PhonePeUnlinkOperations, listener: ResponseListener<UnlinkResult>, error: Throwable) {
                WalletTracker.trackEvent(set.getAuthModel(), "WalletDelinkStatus", Wallet.PHONEPE.name, mapOf("Success" to false))
                listener.onEvent(Response.Error(error))
            }

            private fun delinkSuccess(set: PhonePeUnlinkOperations, listener: ResponseListener<UnlinkResult>, details: UnlinkWalletMutation.UnlinkWallet) {
                WalletTracker.trackEvent(set.getAuthModel(), "WalletDelinkStatus", Wallet.PHONEPE.name, mapOf("Success" to true))
                // The listener receives only the server's message, wrapped in UnlinkResult.
                listener.onEvent(Response.Complete(UnlinkResult(details.message)))
            }

        }
    }

    /**
     * Start action for the unlink chain. It ignores the received value and triggers the Loading
     * event plus WalletDelinkStart tracking.
     */
    class UnlinkStartAction(val listener: ResponseListener<UnlinkResult>, val set: PhonePeUnlinkOperations) : ThrowingConsumer<Any> {
        override fun accept(t: Any?) {
            PhonePeUnlinkOperations.startDelink(listener, set)
        }
    }

    /**
     * Start action for the verifyOtp chain. It emits Loading and tracks WalletOTPSubmitted for the
     * given session.
     */
    class VerifyOtpStartAction(val listener: ResponseListener<WalletDetails>, val set: PhonePeOtpSession) : ThrowingConsumer<Any> {
        override fun accept(t: Any?) {
            PhonePeOtpSession.startVerifyOtp(listener, set)
        }
    }

    /**
     * Start action for loadWallet. It only emits Loading, because this flow has no session to
     * track against.
     */
    class LoadWalletStartAction(val listener: ResponseListener<WalletDetails>) : ThrowingConsumer<Any> {
        override fun accept(t: Any?) {
            PhonePeWalletController.startLoading(listener)
        }
    }
}
