/*
 * Shows an arbitrary web page with a title bar, reading "url" and "title" from the extras that
 * createIntent sets. Loading is shown when a page starts and hidden when it finishes, and all
 * navigation stays inside the web view.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

internal class WebViewActivity : BaseWebViewActivity() {

    /**
     * Both extras are read lazily; a missing key becomes an empty string, so the title bar shows
     * nothing for a missing title.
     */
    private val webViewUrl by lazy { intent.extras?.getString("url").orEmpty() }
    private val mWebViewTitle by lazy { intent.extras?.getString("title").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.loadUrl(webViewUrl)
    }

    override fun getTitleText(): String {
        return mWebViewTitle
    }

    override fun showsTitleBar(): Boolean {
        return true
    }

    override fun createWebViewClient(): WebViewClient {
        return PageWebViewClient()
    }

    /**
     * No chrome client, so the loading indicator depends only on PageWebViewClient's start and
     * finish events.
     */
    override fun createWebChromeClient(): WebChromeClient? {
        return null
    }

    private inner class PageWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Paired with onPageFinished below; a page that starts but never finishes leaves the
            // indicator showing.
            showLoading()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideLoading()
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false keeps every link loading within this web view.
            return false
        }
    }

    companion object {
        fun createIntent(context: Context, title: String, url: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
            }
        }
    }
}
