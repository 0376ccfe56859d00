// Stand-in for Amazon Pay's SDK (not served), under the names that o/VerticalWidgetRun gives its calls:
// the charge page opens in the custom tab that the caller built, as a VIEW intent of the gateway's
// charge URL whose result comes back to the caller. It moves no money.
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class AmazonPayLauncher private constructor(val context: Context, val merchantId: String, val customTabs: CustomTabsIntent) {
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
