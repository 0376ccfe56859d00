// Stand-in for Amazon Pay's SDK (not served; a payment service), for o/VerticalWidgetRun:
// the charge page opens in the custom tab that the caller built, as a VIEW intent of the gateway's
// charge URL whose result comes back to the caller. It moves no money. Its authorization (Amazon's
// sign-in, for o/AmazonPayLinker) is not rebuilt: the authorization intent opens a blank custom tab,
// and no grant comes back (com.amazon.apay.hardened.external.model.APayAuthResponse).
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class AmazonPayLauncher private constructor(context: Context, merchantId: String, val customTabs: CustomTabsIntent) {
    companion object {
        @JvmStatic
        fun create(context: Context, merchantId: String, customTabs: CustomTabsIntent) = AmazonPayLauncher(context, merchantId, customTabs)
    }
}

object AmazonPayIntents {
    /** The intent that opens the charge page [url] in the launcher's custom tab. */
    @JvmStatic
    fun withRedirect(launcher: AmazonPayLauncher, url: String): Intent = Intent(launcher.customTabs.intent).setData(Uri.parse(url))
}

/** The authorization's launcher: the merchant and the custom tab that the caller built. */
object AuthIntentFactory {
    @JvmStatic
    fun create(context: Context, merchantId: String, customTabs: CustomTabsIntent) = AmazonPayLauncher.create(context, merchantId, customTabs)
}

object AuthIntentBuilder {
    /** The authorization intent for the PKCE challenge [codeChallenge]: a blank page, which grants nothing. */
    @JvmStatic
    fun build(launcher: AmazonPayLauncher, codeChallenge: String): Intent = Intent(launcher.customTabs.intent).setData(Uri.parse("about:blank"))
}
