/*
 * Picks the thread by comparing loopers; a thread with no looper counts as not the main one.
 */
package o

import android.os.Handler
import android.os.Looper

/** Runs block on the main thread: at once when called there, otherwise posted to it. */
internal fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}
