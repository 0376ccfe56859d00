/*
 * Shows any page in a WebView under a caller-supplied title, with both values passed as extras by
 * createIntent. onCreate loads the URL once the base setup is done. PageWebViewClient shows
 * progress when a page starts and hides it when the page finishes. There is no chrome client, and
 * back navigation is enabled.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewActivity : BaseWebViewActivity() {

    companion object {
        fun createIntent(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            return intent
        }
    }

    /**
     * A missing extra gives an empty title rather than null.
     */
    private val mWebViewTitle by lazy {
        intent.extras?.getString("title") ?: ""
    }

    private val webViewUrl by lazy {
        // An empty string is passed to loadUrl as is when no URL was supplied.
        intent.extras?.getString("url") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.loadUrl(webViewUrl)
    }

    override fun pageTitle(): String = mWebViewTitle

    override fun createWebViewClient(): WebViewClient = PageWebViewClient()

    override fun createWebChromeClient(): WebChromeClient? = null

    override fun isBackNavigationEnabled() = true

    private inner class PageWebViewClient: WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Started and finished come in pairs for each main-frame page, so the indicator
            // follows each load, including pages reached through links.
            showProgress()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideProgress()
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false keeps links inside this WebView.
            return false
        }
    }
}
