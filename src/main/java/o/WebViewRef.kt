/*
 * Holds a WebView weakly, so this reference does not stop it being collected.
 */
package o

import android.webkit.WebView
import java.lang.ref.WeakReference

open class WebViewRef(webView: WebView) : WeakReference<WebView>(webView)
