package payments

import android.app.Activity
import android.content.Intent

import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input

import o.PaymentServiceProvider

/**
 * Net banking: the bank's page (com.alralin.netbanking.NetBankingWebViewActivity, named by class as
 * it is not built yet) for a result under the caller's request code.
 */
object NetBankingGateway {
    fun startNetBanking(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int) {
        activity.startActivityForResult(
            Intent().setClassName(activity, "com.alralin.netbanking.NetBankingWebViewActivity")
                .putExtra("base64_request", base64)
                .putExtra("checksum", checkSum)
                .putExtra("bank_code", bankCode),
            requestCode
        )
    }

    /** The payment page of the bank [bankOption] (its code) for the order: the gateway's net-banking order. */
    fun fetchBankOption(base64: String, checkSum: String, bankOption: String, listener: ResponseListener<String?>) {
        val auth = base64.asAuthModel()
        val customer = Customer(auth.customer.id, Input.fromNullable(auth.customer.phone), Input.fromNullable(auth.customer.email), Input.absent())
        val callback = PaymentCallbackInput(Input.fromNullable(auth.postPaymentUrl?.failure), Input.fromNullable(auth.postPaymentUrl?.success), Input.absent())
        PaymentServiceProvider.service().createNetbankingOrder(customer, auth.orderNumber ?: "", bankOption, auth.amount, checkSum, base64,
            callback, auth.accountKey, auth.merchantKey)
            .map { it?.url ?: throw IllegalStateException("The gateway gave no page for $bankOption") }
            .deliverTo(listener)
    }
}
