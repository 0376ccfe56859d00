/*
 * The wallet is charged by opening its web page and waiting for the activity result. chargeWallet
 * saves the listener, reports Loading, and either opens the page or reports an unknown error when
 * there is no charge URL. handleResult must then receive the activity results so that it can
 * report Complete or Error. After release, results arrive with no listener to receive them.
 */
package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.wallets.alralin.AlraLinWebViewActivity
import com.google.gson.Gson
import o.WalletLinkFlow
import o.WalletPaymentFlow

/**
 * The SDK's own wallet: the charge is its web page at the order's charge URL, whose result (the
 * page's PaymentResult, or its error) comes back under [requestCode].
 */
class InHouseWalletLayout(
    activity: Activity,
    private val requestCode: Int,
    base64Request: String,
    checksum: String,
    offerTags: List<String>?,
    private val chargeUrl: String?,
    walletBalance: Double?
) : WalletLayout, ResultLayout {
    /**
     * The listener is held between chargeWallet and handleResult because the result comes back
     * through a separate activity callback.
     */
    private var listener: ResponseListener<PaymentResult>? = null

    override val effect: WalletLinkFlow? = null

    override val draw: WalletPaymentFlow = object : WalletPaymentFlow {
        override fun chargeWallet(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
            listener = chargeWalletListener
            chargeWalletListener.onEvent(Response.Loading)
            val url = chargeUrl
            if (url == null) {
                chargeWalletListener.onEvent(Response.Error(ErrorResult.unknown()))
            } else {
                activity.startActivityForResult(AlraLinWebViewActivity.createIntent(activity, url), requestCode)
            }
        }

        override fun release() {
            listener = null
        }
    }

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes belong to other screens and are ignored.
        if (requestCode != this.requestCode) return
        val result = data?.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
        // The result's data is turned back into JSON and parsed again, so that it can be read as a
        // PaymentResult.
        val paid = result?.data?.let { Gson().fromJson(Gson().toJson(it), PaymentResult::class.java) }
        // Success needs both RESULT_OK and a parsed payment. A cancelled page, or an OK without a
        // result, reports the page's error or an unknown one.
        listener?.onEvent(
            if (resultCode == Activity.RESULT_OK && paid != null) Response.Complete(paid)
            else Response.Error(result?.error ?: ErrorResult.unknown())
        )
    }

    override fun release() = draw.release()
}
