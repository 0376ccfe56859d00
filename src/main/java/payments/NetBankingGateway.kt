package payments

import android.app.Activity
import android.content.Intent

import com.alralin.commons.ResponseListener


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
        o.NetbankingOrderBuilder.createOrder(base64, checkSum, bankOption)
            .map { it.url }
            .deliverTo(listener)
    }
}
