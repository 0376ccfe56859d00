package payments

import android.app.Activity
import android.content.Intent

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
}
