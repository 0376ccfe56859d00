/*
 * Starts a UPI collect payment for a given VPA and reports its progress to the listener as
 * Loading, then either Complete with a redirect URL or Error. The base64 request is decoded into
 * an auth model, whose keys, customer and post-payment URLs feed one create-collect-order call.
 * That call runs on the I/O scheduler and its reply is handled on the main scheduler. The
 * subscription is kept in spans so dispose() can drop it. transactionRef is filled only when an
 * order succeeds, and the failure analytics reads it.
 */
package o

import android.content.Intent
import android.text.TextUtils
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.type.CustomerInfo

class UpiCollectHandler(
    private val responseListener: ResponseListener<String>
) : ResultWatcher {

    /**
     * Resolved on first use, so the service is not fetched until collect runs.
     */
    private val solver by lazy { PaymentServiceProvider.service() }

    /**
     * Null until an order reply arrives; later calls on the same instance keep the previous value
     * until a new order succeeds.
     */
    private var transactionRef: String? = null

    private val spans = DisposableBag()

    override fun dispose() {
        spans.dispose()
    }

    fun collect(base64Request: String, checksum: String, vpa: String) {
        responseListener.onEvent(Response.Loading)
        val authModel = base64Request.asAuthModel()
        val accountKey = authModel.accountKey
        val merchantKey = authModel.merchantKey
        val customerInfo = authModel.customerInfo(vpa)
        // Absent post-payment URLs and order number are sent as empty strings rather than null.
        val successUrl = authModel.postPaymentUrl?.success ?: ""
        val failureUrl = authModel.postPaymentUrl?.failure ?: ""
        val orderRef = authModel.orderNumber ?: ""
        spans.add(
            solver.createUpiCollectOrder(
                accountKey,
                merchantKey,
                customerInfo,
                successUrl,
                failureUrl,
                orderRef,
                authModel.amount,
                checksum,
                base64Request
            ).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe({ handleCollectOrder(base64Request, it) }, {
                    // On a first call this logs a null reference, because no order has been
                    // created yet.
                    PaymentAnalytics.trackUpiPaymentInitStatus(base64Request, transactionRef, "UPI_COLLECT", "Failed")
                    fail(it)
                })
        )
    }

    override fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?) {
        // not used
    }

    private fun handleCollectOrder(base64Request: String, data: CreateUPICollectOrderMutation.Data) {
        transactionRef = data.createUPICollectOrder.transactionRefNumber
        PaymentAnalytics.trackUpiPaymentInitStatus(base64Request, transactionRef, "UPI_COLLECT", "Success")
        val url = data.createUPICollectOrder.redirectURL ?: ""
        // A null redirect URL becomes "" above, so both null and empty end as an error, not
        // Complete.
        if (!TextUtils.isEmpty(url)) {
            responseListener.onEvent(Response.Complete(url))
        } else {
            fail(IllegalStateException("Invalid Transaction Url"))
        }
    }

    private fun fail(e: Throwable) {
        responseListener.onEvent(Response.Error(e))
    }

    /**
     * Optional contact fields are wrapped in OptionalInput, while id and vpa go in directly; the
     * constructor takes phone before email.
     */
    private fun AuthModel.customerInfo(vpa: String): CustomerInfo {
        val email = OptionalInput.of(customer.email)
        val phone = OptionalInput.of(customer.phone)
        val meta = OptionalInput.of(customer.meta)
        return CustomerInfo(
            customer.id,
            phone,
            email,
            meta,
            vpa
        )
    }

}
