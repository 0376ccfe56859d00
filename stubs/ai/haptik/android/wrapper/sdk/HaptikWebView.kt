// Stand-in for the Haptik support-chat SDK's web view (the SDK is not served; its chat is Haptik's
// server): a plain web view with the loader view (`loader`) that o/HideLoaderListener hides; the
// stand-in SDK opens no chat, so nothing is loaded.
package ai.haptik.android.wrapper.sdk

import android.content.Context
import android.view.View
import android.webkit.WebView

class HaptikWebView(context: Context) : WebView(context) {
    lateinit var InstrumentAction: View
}
