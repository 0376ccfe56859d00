/*
 * Hosts a payment page in a WebView and reports the page's JavaScript callback as the activity
 * result, with a dialog fragment as the progress indicator. createIntent stores the charge URL,
 * and onCreate registers JsBridge as "JSInterface" and loads it. ProgressChromeClient drives
 * showProgress and hideProgress, which add or dismiss a PaymentProcessingDialogFragment tagged
 * "PPDF". Every URL loads inside the WebView, certificate errors cancel the load, and
 * onPaymentComplete finishes with a parsed PaymentResult or ErrorResult.unknown().
 */
package com.alralin.wallets.mobikwik

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class MobikwikWebViewActivity: BaseWebViewActivity() {

    companion object {
        /**
         * Uses the "url" key that chargeUrl reads back.
         */
        fun createIntent(context: Context, chargeUrl: String): Intent {
            val intent = Intent(context, MobikwikWebViewActivity::class.java)
            intent.putExtra("url", chargeUrl)
            return intent
        }
    }

    /**
     * A missing extra yields an empty string that still reaches loadUrl.
     */
    private val chargeUrl by lazy {
        intent.extras?.getString("url") ?: ""
    }

    override fun pageTitle(): String = getString(R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient = MobikwikWebViewClient()

    override fun createWebChromeClient(): WebChromeClient = ProgressChromeClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.apply {
            // Added before loadUrl so the first page load can see the interface.
            addJavascriptInterface(JsBridge(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    /**
     * The "PPDF" tag is the only link between showProgress and hideProgress; both must use this
     * lookup for the dialog to be found.
     */
    private fun findProgressFragment() = supportFragmentManager.findFragmentByTag("PPDF")

    override fun showProgress() {
        try {
            // The null check keeps a single dialog open even though onProgressChanged fires many
            // times per load, and the state checks avoid adding to an activity that is going away.
            if (findProgressFragment() == null && !isFinishing &&
                !isDestroyed) {
                // commitAllowingStateLoss lets the add go through after onSaveInstanceState, where
                // a plain commit would throw IllegalStateException.
                supportFragmentManager.beginTransaction()
                    .add(PaymentProcessingDialogFragment(), "PPDF")
                    .commitAllowingStateLoss()
            }
        } catch(e: Exception) {
        }
    }

    override fun hideProgress() {
        try {
            if (!supportFragmentManager.isDestroyed &&
                !isFinishing && !isDestroyed) {
                // Flushes an add from showProgress that may still be queued, so
                // findProgressFragment can see it; otherwise a quick 100 right after a show could
                // miss the dialog.
                supportFragmentManager.executePendingTransactions()
                // The cast holds because only showProgress adds a fragment with this tag.
                findProgressFragment()?.let {
                    (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss()
                }
            }
        } catch(e: Exception) {
        }
    }

    /**
     * Shows the base class's back dialog without calling super, so back never finishes the
     * activity directly.
     */
    override fun onBackPressed() {
        createBackDialog().show()
    }

    override fun isBackNavigationEnabled() = false

    inner class MobikwikWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            "Loading URL: $url"
            // Returning false keeps every navigation inside the WebView, so no link is handed to
            // another app.
            return false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            "onReceivedSslError: $error"
            // Cancelling stops the load on any certificate error instead of proceeding.
            handler.cancel()
        }
    }

    private inner class JsBridge {
        /**
         * Called from page JavaScript. A null argument finishes with ErrorResult.unknown(); a
         * non-null one must parse into PaymentResult with Gson.
         */
        @JavascriptInterface
        fun onPaymentComplete(paymentResult: String?) {
            "PaymentResult is $paymentResult"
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
            // Exactly 100 dismisses the dialog; every lower value calls showProgress, which its
            // tag check makes idempotent.
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }
}
