/*
 * Runs one wallet payment: startPayment creates an order through PaymentService and, on the main
 * thread, either finishes with the returned payment result, opens the returned charge URL in a
 * custom tab, or verifies the transaction directly. After the custom tab, the host must pass its
 * activity result to onPaymentResult, which verifies the transaction using the parsed result JSON
 * and the transactionId stored when the order was created. Each outcome is logged through
 * PaymentTracker and sent to the listener stored by startPayment as Loading, Complete or Error
 * events. Every subscription goes into one bag, which release disposes.
 */
package o

import lib.BackgroundScheduler
import lib.MainThreadScheduler
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import org.json.JSONObject
import o.AmazonPayTracker as PaymentTracker

/**
 * partialAmount is compared against the order amount to choose which amount goes into the tracker
 * logs; a null partialAmount counts as 0.0.
 */
class VerticalWidgetRun(
    val base64Request: String,
    private val checksum: String,
    private val tags: ArrayList<String>?,
    val partialAmount: Double?
) : PaymentHandler {

    /**
     * Decoded from base64Request on first use and reused by every method except openRedirect.
     */
    private val authModel: AuthModel by LazyFactory.create { base64Request.asAuthModel() }

    /**
     * Holds the order and verify subscriptions so release can dispose them together.
     */
    private val disposables = DisposableBag()
    /**
     * Set only in startPayment; until then every event sent through it is dropped.
     */
    private var resultListener: ResponseListener<PaymentResult>? = null
    /**
     * Overwritten by each created order; onPaymentResult needs it to verify after the redirect,
     * and the next startPayment logs it as timed out.
     */
    private var transactionId: String? = null

    override fun startPayment(
        activity: Activity,
        chargeWalletListener: ResponseListener<PaymentResult>
    ) {
        resultListener = chargeWalletListener

        // A repeat call after an earlier order had set an id logs that earlier id before the new
        // order is created.
        transactionId?.let {
            PaymentTracker.onWalletOtpTimedOut(authModel, it)
        }

        // Loading is emitted when the subscription is made, so the listener sees Loading before
        // any Complete or Error from this order.
        val disposable = PaymentService.solver()
            .createOrder(
                authModel.accountKey,
                authModel.merchantKey,
                authModel.toCustomer(),
                authModel.postPaymentUrl?.success.orEmpty(),
                authModel.postPaymentUrl?.failure.orEmpty(),
                authModel.orderNumber.orEmpty(),
                authModel.amount,
                checksum,
                base64Request,
                tags
            )
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .doOnSubscribe { onChargeStarted(chargeWalletListener) }
            .subscribe(
                { data: AmazonpayOrderMutation.Data -> handleOrderData(activity, data) },
                { error: Throwable -> onChargeError(error) }
            )

        disposables.add(disposable)
    }

    private fun onChargeStarted(
        listener: ResponseListener<PaymentResult>,
    ) {
        // With amount 500: partialAmount 600 logs 600 as the partial amount; partialAmount 200
        // logs 300, and a null partialAmount logs 500.
        if (isPartialExceedingAmount()) {
            PaymentTracker.logChargeStarted(authModel, Wallet.AMAZONPAY.name, partialAmount)
        } else {
            PaymentTracker.logChargeAmount(authModel, Wallet.AMAZONPAY.name, remainingAmount())
        }
        listener.onEvent(Response.Loading)
    }

    private fun onChargeError(error: Throwable) {
        PaymentTracker.logEvent(
            authModel,
            "Failed",
            "AmazonPayChargeBalanceStatus"
        )
        showError(error)
    }

    /**
     * Three outcomes: a successful order carries its own result, a failed one with a charge URL
     * needs the redirect, and any other failure is verified at once.
     */
    private fun handleOrderData(activity: Activity, data: AmazonpayOrderMutation.Data) {
        // A null createAmazonpayOrder counts as failure with no charge URL, so verifyTransaction
        // is called with a null id.
        val success = data.createAmazonpayOrder?.success ?: false
        transactionId = data.createAmazonpayOrder?.transactionId
        PaymentTracker.logOrderCreated(authModel, success)

        // On success with a null paymentResult, an Error event follows the earlier Loading.
        if (success) {
            // The charge counts as successful in the log only when the status is 1, yet any
            // non-null result is sent as Complete.
            val result = data.createAmazonpayOrder?.paymentResult
            if (result != null) {
                PaymentTracker.logChargeResult(
                    authModel,
                    Wallet.AMAZONPAY.name,
                    result.status?.toInt() == 1,
                    data.createAmazonpayOrder?.message
                )
                resultListener?.onEvent(
                    Response.Complete(
                        PaymentResultMapper.map(result)
                    )
                )
            } else {
                showError(ErrorResult.unknown())
            }
        } else {
            // Both a null and an empty URL skip the redirect.
            if (!data.createAmazonpayOrder?.chargeUrl.isNullOrEmpty()) {
                PaymentTracker.logRedirect(authModel, data.createAmazonpayOrder?.transactionId)
                data.createAmazonpayOrder?.chargeUrl?.let {
                    openRedirect(activity, it)
                }
            } else {
                verifyTransaction(
                    null,
                    data.createAmazonpayOrder?.transactionId
                )
            }
        }
    }

    /**
     * The launcher takes the merchantKey and custom tab settings, and the redirect URL is attached
     * on top; the result comes back to the host activity.
     */
    private fun openRedirect(activity: Activity, redirectUrl: String) {
        val colorSchemeParams = buildColorParams(activity)
        val customTabs = buildCustomTabsIntent(colorSchemeParams)
        val redirectIntent = AmazonPayIntents.withRedirect(
            AmazonPayLauncher.create(
                activity,
                base64Request.asAuthModel().merchantKey,
                customTabs
            ),
            redirectUrl
        )
        // Request code 2 is matched again in onPaymentResult
        activity.startActivityForResult(redirectIntent, 2)
    }

    private fun buildColorParams(context: Context): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
            .setToolbarColor(
                ContextCompat.getColor(
                    context,
                    R.color.dpay_colorPrimary
                )
            )
            .build()
    }

    private fun buildCustomTabsIntent(colorSchemeParams: CustomTabColorSchemeParams): CustomTabsIntent {
        // The toolbar colour is set for the default and dark colour schemes.
        return CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorSchemeParams)
            .build()
    }

    /**
     * resp is null when no redirect was made, or the redirect result JSON when called from
     * onPaymentResult.
     */
    private fun verifyTransaction(resp: String?, transactionId: String?) {
        val disposable = PaymentService.solver()
            .verify(
                authModel.accountKey,
                authModel.merchantKey,
                transactionId,
                resp
            )
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .doOnSubscribe { notifyLoading() }
            .subscribe(
                { data ->
                    handleVerifyData(data)
                },
                { error: Throwable ->
                    onVerifyError(error)
                }
            )

        disposables.add(disposable)
    }

    /**
     * Sends a second Loading to the listener before verification starts.
     */
    private fun notifyLoading() {
        resultListener?.onEvent(Response.Loading)
    }

    private fun onVerifyError(error: Throwable) {
        PaymentTracker.logEvent(
            authModel,
            "Failed",
            "AmazonPayChargeOthersVerifyStatus"
        )
        showError(error)
    }

    /**
     * The outcome comes from paymentResult: status 1 is logged as success; a missing paymentResult
     * is logged as failure and sent as an unknown error.
     */
    private fun handleVerifyData(data: VerifyAndUpdateTxnMutation.Data) {
        PaymentTracker.logVerifyStatus(
            authModel,
            data.verifyAndUpdateTxn?.status
        )
        // Falls through to the error path also when no listener is attached
        data.verifyAndUpdateTxn?.paymentResult?.let {
            reportStatus(it.status?.toInt() == 1, it.statusName)
            resultListener?.onEvent(
                Response.Complete(
                    PaymentResultMapper.map(it)
                )
            )
        } ?: run {
            reportStatus(false, null)
            resultListener?.onEvent(
                Response.Error(ErrorResult.unknown())
            )
        }
    }

    /**
     * Uses the same partialAmount rule as onChargeStarted: only when partialAmount is below or
     * equal to the amount is remainingAmount added.
     */
    private fun reportStatus(success: Boolean, statusName: String?) {
        if (isPartialExceedingAmount()) {
            PaymentTracker.logChargeResult(
                authModel,
                Wallet.AMAZONPAY.name,
                success,
                statusName
            )
        } else {
            PaymentTracker.logChargeResultWithAmount(
                authModel,
                Wallet.AMAZONPAY.name,
                success,
                statusName,
                remainingAmount()
            )
        }
    }

    /**
     * The id is passed as is; phone, email and meta are each wrapped with OptionalField.of.
     */
    private fun AuthModel.toCustomer(): Customer = Customer(
        customer.id,
        OptionalField.of(customer.phone),
        OptionalField.of(customer.email),
        OptionalField.of(customer.meta)
    )

    /**
     * Every failure route through here logs a failed charge result and then a Failed event with
     * the error message, before the listener gets the Error.
     */
    private fun showError(error: Throwable) {
        reportStatus(false, null)
        PaymentTracker.logEvent(
            authModel, "Failed", error.message, null
        )
        resultListener?.onEvent(Response.Error(error))
    }

    /**
     * Must be called by the host activity with its activity result; any request code other than 2
     * is ignored.
     */
    fun onPaymentResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_CANCELED) {
                showError(ErrorResult.userCancelled())
            } else {
                // No error in the intent means the payment flow returned data that still needs
                // server verification.
                val error = APayError.fromIntent(intent)
                if (error == null) {
                    val resultObj: JSONObject = ResultParser.parse(resultCode, intent)
                    PaymentTracker.logEvent(
                        authModel, "Success", null, resultObj.toString()
                    )
                    // Without a stored transactionId the listener gets an unknown error directly,
                    // with no charge result logged.
                    transactionId?.let {
                        verifyTransaction(resultObj.toString(), it)
                    } ?: run {
                        resultListener?.onEvent(
                            Response.Error(ErrorResult.unknown())
                        )
                    }
                } else {
                    // A code FE003 error is built from the name read off the intent's error; if
                    // that name is null, the unknown error is shown.
                    showError(APayError.fromIntent(intent)?.a?.name?.let { message ->
                        ErrorResult(
                            "FE003",
                            message
                        )
                    } ?: ErrorResult.unknown())
                }
            }
        }
    }

    /**
     * True only when a non-null partialAmount is strictly greater than the amount; equal values
     * give false.
     */
    private fun isPartialExceedingAmount() = ((partialAmount ?: 0.0) > authModel.amount)

    /**
     * Can be negative when partialAmount exceeds the amount, but then isPartialExceedingAmount is
     * true and this value is not logged.
     */
    private fun remainingAmount() = (authModel.amount - (partialAmount ?: 0.0))

    /**
     * Disposes every subscription that startPayment and verifyTransaction put in the bag.
     */
    override fun release() {
        disposables.dispose()
    }
}
