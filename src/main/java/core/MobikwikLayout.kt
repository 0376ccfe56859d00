package core

import android.app.Activity
import android.content.Intent
import o.MobikwikPaymentFlow
import o.WalletLinkFlow
import o.WalletPaymentFlow

/**
 * MobiKwik: the charge is the wallet's web page at the order's charge URL, whose result comes back
 * under [requestCode]. Linking goes through the SDK's link screen, not here.
 */
class MobikwikLayout(
    activity: Activity,
    private val requestCode: Int,
    base64Request: String,
    checksum: String,
    chargeUrl: String?,
    offerTags: List<String>?,
    walletBalance: Double?
) : WalletLayout, ResultLayout {
    private val flow = MobikwikPaymentFlow(base64Request, checksum, chargeUrl, null)

    override val effect: WalletLinkFlow? = null
    override val draw: WalletPaymentFlow = flow

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        flow.onActivityResult(requestCode, resultCode, data)
    }

    override fun release() = flow.release()
}
