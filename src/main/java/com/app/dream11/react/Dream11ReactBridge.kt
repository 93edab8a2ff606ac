/*
 * Both accessors read the application's reactContext at call time and wrap it in a fresh
 * WeakReference, so callers never get a cached context.
 */
package com.app.dream11.react

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.ReactContext
import java.lang.ref.WeakReference

/**
 * The React context that JavaScript currently runs in (the app's React host's), held weakly so
 * that a torn-down context is not kept alive; null until React has started one.
 */
object Dream11ReactBridge {

    @JvmStatic
    fun get(): WeakReference<ReactContext?> = WeakReference(DreamApplication.getInstance().reactContext)

    /** The same reference, under the name the payment answers use. */
    @JvmStatic
    fun reactContextRef(): WeakReference<ReactContext?> = get()
}
