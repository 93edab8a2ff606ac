/*
 * Fans out WebView page and resource events to every registered WebViewListener. Each dispatch
 * method first builds an EventTimeMetricCapture on the calling thread, then hands delivery to the
 * APM executor, so listeners run off the caller's thread but share a capture made at call time.
 * The listener set holds listeners weakly, so a listener with no other strong reference can drop
 * out without being unregistered. Delivery loops hold the set's own lock, so registration from
 * another thread waits until a pass finishes.
 */
package com.instabug.apm.webview.dispatch

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.instabug.apm.di.ApmDependencies
import com.instabug.apm.model.EventTimeMetricCapture
import java.util.Collections
import java.util.WeakHashMap

object WebViewDispatcher {
    /**
     * A WeakHashMap-backed set inside a synchronized wrapper; membership follows the listeners'
     * equals and hashCode, so adding an equal listener twice keeps one entry, and the wrapper's
     * monitor is what every dispatch loop locks on.
     */
    private val listeners: MutableSet<WebViewListener> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<WebViewListener, Boolean>()))

    /**
     * Returns the live set rather than a copy, so any caller iterating it must synchronize on it
     * just as the dispatch loops do.
     */
    @JvmStatic
    internal val registeredListeners: Set<WebViewListener>
        get() = listeners

    /**
     * Resolved only on the first dispatch, so registering listeners never touches ApmDependencies.
     */
    private val executor by lazy {
        ApmDependencies.executor()
    }

    @JvmStatic
    fun registerListener(listener: WebViewListener) {
        listeners.add(listener)
    }

    /**
     * Non-static alias that reaches the same set as registerListener.
     */
    fun addListener(listener: WebViewListener) {
        registerListener(listener)
    }

    @JvmStatic
    fun unregisterListener(listener: WebViewListener) {
        listeners.remove(listener)
    }

    fun removeListener(listener: WebViewListener) {
        unregisterListener(listener)
    }

    @JvmStatic
    fun dispatchPageStarted(id: Long, webView: WebView) {
        // Created before execute so that anything it records at construction belongs to the moment
        // of this call, not to the later executor run.
        val capture = EventTimeMetricCapture()
        executor.execute {
            // Iterating a synchronized set requires holding its lock; without it a concurrent add
            // or remove could break the loop. Callbacks run while the lock is held, so a slow
            // listener delays registration calls.
            synchronized(listeners) {
                for (listener in listeners) {
                    // The same capture instance is passed to every listener for this event.
                    listener.onPageStarted(id, webView, capture)
                }
            }
        }
    }

    @JvmStatic
    fun dispatchUrlLoad(id: Long, webView: WebView, url: String?) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onUrlLoad(id, webView, url, capture)
                }
            }
        }
    }

    @JvmStatic
    fun dispatchFaviconReceived(id: Long, webView: WebView?, url: String?, icon: Bitmap?) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onFaviconReceived(id, webView, url, icon, capture)
                }
            }
        }
    }

    @JvmStatic
    fun dispatchHeaders(id: Long, webView: WebView, url: String?, headers: Map<String?, String?>?) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onHeaders(id, webView, url, headers, capture)
                }
            }
        }
    }

    @JvmStatic
    fun dispatchPostData(id: Long, webView: WebView, url: String?, data: ByteArray?) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onPostData(id, webView, url, data, capture)
                }
            }
        }
    }

    @JvmStatic
    internal fun dispatchResourceRequest(id: Long, webView: WebView?, request: WebResourceRequest?) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onResourceRequest(id, webView, request, capture)
                }
            }
        }
    }

    @JvmStatic
    internal fun dispatchResourceError(
        id: Long,
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onResourceError(id, webView, request, error, capture)
                }
            }
        }
    }


    @JvmStatic
    internal fun dispatchResourceResponse(
        id: Long,
        webView: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onResourceResponse(id, webView, request, response, capture)
                }
            }
        }
    }

    @JvmStatic
    internal fun dispatchRequestResult(
        id: Long,
        webView: WebView?,
        request: WebResourceRequest?,
        completed: Boolean
    ) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onRequestResult(id, webView, request, completed, capture)
                }
            }
        }
    }

    @JvmStatic
    internal fun dispatchUrlChanged(id: Long, webView: WebView?, url: String?) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onUrlChanged(id, webView, url, capture)
                }
            }
        }
    }

    @JvmStatic
    internal fun dispatchPageFinished(id: Long, webView: WebView) {
        val capture = EventTimeMetricCapture()
        executor.execute {
            // Events are submitted in call order, but whether listeners receive them in that order
            // depends on the executor.
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onPageFinished(id, webView, capture)
                }
            }
        }
    }
}
