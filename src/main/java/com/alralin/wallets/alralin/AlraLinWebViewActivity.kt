package com.alralin.wallets.alralin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class AlraLinWebViewActivity : BaseWebViewActivity() {

    companion object {
        /**
         * Callers should build the intent here so the URL sits under the same "url" key that
         * chargeUrl reads.
         */
        fun createIntent(context: Context, chargeUrl: String): Intent {
            val intent = Intent(context, AlraLinWebViewActivity::class.java)
            intent.putExtra("url", chargeUrl)
            return intent
        }
    }

    /**
     * Resolved on first use in onCreate; a missing extra gives an empty string, which is passed to
     * loadUrl as is.
     */
    private val chargeUrl by lazy {
        intent.extras?.getString("url") ?: ""
    }

    override fun pageTitle(): String = getString(R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient = PaymentWebViewClient()

    override fun createWebChromeClient(): WebChromeClient = ProgressChromeClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.apply {
            // Registered before loadUrl because a JavaScript interface is only visible to pages
            // loaded after it is added.
            addJavascriptInterface(JsBridge(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    /**
     * Shows the base class's back dialog without calling super, so pressing back never finishes
     * the activity directly.
     */
    override fun onBackPressed() {
        createBackDialog().show()
    }

    override fun isBackNavigationEnabled() = false

    inner class PaymentWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (url.startsWith("upi://pay?")) {
                Intent(Intent.ACTION_VIEW).also {
                    it.data = Uri.parse(url)
                    try {
                        startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles the link, so the page stays where it is.
                    }
                }
                true
            } else
                false
        }

        /**
         * cancel aborts the load rather than proceeding, so any certificate error stops the
         * payment page.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }
    }

    private inner class JsBridge {
        /**
         * Called from page JavaScript. A null argument ends with ErrorResult.unknown(); otherwise
         * Gson must map the JSON string onto PaymentResult.
         */
        @JavascriptInterface
        fun onPaymentComplete(paymentResult: String?) {
            try {
                if (paymentResult != null) {
                    val result = Gson().fromJson(paymentResult, PaymentResult::class.java)
                    finishWithCompleteResult(result)
                } else
                    finishWithErrorResult(ErrorResult.unknown())
            } catch (e: Exception) {
                /*
                in case there is an issue parsing result, or any other issues in js bridge
                the activity finishes with an unknown error result
                 */
                finishWithErrorResult(ErrorResult.unknown())
            }

        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Only exactly 100 hides the indicator; every lower value calls showProgress again, so
            // it may be called many times during one load.
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }
}
