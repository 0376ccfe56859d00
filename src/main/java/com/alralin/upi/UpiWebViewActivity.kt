/*
 * Hosts a WebView that runs a UPI collect for the request, checksum and VPA passed in as intent
 * extras, and turns the page's callback into an activity result. On create it registers a
 * JavaScript bridge and, only when a VPA is present, asks UpiCollectOperations to collect. Its
 * listener shows progress while loading, loads the returned URL into the WebView on completion, or
 * finishes with an error. The loaded page later calls onPaymentComplete with a JSON result, which
 * is parsed, tracked and returned as the activity finishes, and the collect operation is disposed
 * in onDestroy.
 */
package com.alralin.upi

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson
import o.PaymentAnalytics
import core.UpiCollectOperations

/**
 * WebView activity that starts a UPI collect request for the given VPA and reports the payment result.
 */
internal class UpiWebViewActivity: BaseWebViewActivity() {

    /**
     * Missing extras become empty strings rather than null, so every later call gets a non-null
     * value.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request") ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum") ?: ""
    }

    /**
     * An empty VPA makes startIfVpaPresent finish the activity without starting a collect.
     */
    private val vpa: String by lazy {
        intent.extras?.getString("vpa") ?: ""
    }

    /**
     * Created on first use in startUpiCollect; the listener is the only path by which the collect
     * reaches the WebView or ends the activity with an error.
     */
    private val upiCollectOperations: UpiCollectOperations by lazy {
        UpiCollectOperations(object: ResponseListener<String> {
            override fun onEvent(response: Response) {
                when (response) {
                    is Response.Complete<*> -> {
                        hideProgress()
                        // A null or empty URL only hides the progress and leaves the WebView as it
                        // is.
                        if(!TextUtils.isEmpty(response.data as String?)) {
                            webView.loadUrl(response.data as String)
                        }
                    }
                    is Response.Error -> {
                        hideProgress()
                        showError(response.throwable)
                    }
                    Response.Loading -> showProgress()
                }
            }
        })
    }

    companion object {
        fun createIntent(context: Context, base64Request: String,
                         checksum: String, vpa: String): Intent {
            return Intent(context, UpiWebViewActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("vpa", vpa)
            }
        }
    }

    override fun pageTitle(): String {
        return "UPI"
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return null
    }

    override fun createWebViewClient(): WebViewClient {
        return UpiWebViewClient()
    }

    override fun isBackNavigationEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bridge is registered before the collect starts, so a page loaded from the returned
        // URL can already call JSInterface.onPaymentComplete.
        webView.addJavascriptInterface(JsBridge(), "JSInterface")
        startIfVpaPresent()
    }

    private fun startIfVpaPresent(){
        if(!TextUtils.isEmpty(vpa)) {
            startUpiCollect()
        } else {
            finish()
        }
    }

    /**
     * Lets the WebView load every URL itself, and cancels the load on any SSL error so a page with
     * a certificate problem is not shown.
     */
    internal class UpiWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler,
                                        error: SslError) {
            handler.cancel()
        }
    }

    private inner class JsBridge {

        /**
         * Called from page JavaScript; a null message, or any exception while parsing or tracking,
         * ends with an unknown error, otherwise the parsed result is tracked and returned.
         */
        @JavascriptInterface
        fun onPaymentComplete(message: String?) {
            try {
                message?.let {
                    val gson = Gson()
                    val data = gson.fromJson(message, PaymentResult::class.java)
                    handlePaymentResult(data)
                    finishWithCompleteResult(this@UpiWebViewActivity, data)
                } ?: run { finishWithErrorResult(this@UpiWebViewActivity, ErrorResult.unknown()) }
            } catch (ex : Exception) {
                finishWithErrorResult(this@UpiWebViewActivity, ErrorResult.unknown())
            }
        }
    }

    private fun handlePaymentResult(result: PaymentResult) {
        // Only a status equal to 1 after toInt counts as success; a null status compares as false
        // and is reported as failed.
        val isSuccess = result.status?.toInt() == 1
        val eventName = "UPI_COLLECT"
        val paymentStatus = if(isSuccess) "success" else "failed"
        PaymentAnalytics.trackUpiPaymentStatus(base64Request, eventName, paymentStatus, isSuccess.toString())
    }

    private fun startUpiCollect() {
        upiCollectOperations.collect(base64Request, checksum, vpa)
    }

    fun showError(throwable: Throwable) {
        finishWithErrorResult(this, throwable)
    }

    /**
     * Back press shows the dialog from createBackDialog instead of finishing directly.
     */
    override fun onBackPressed() {
        createBackDialog().show()
    }

    override fun onDestroy() {
        // Releases the collect operation before the base class tears the activity down.
        upiCollectOperations.dispose()
        super.onDestroy()
    }
}
