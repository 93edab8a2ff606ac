// Stand-in for the Sendbird Chat SDK's internal logger (com.sendbird.android.internal.log.Logger),
// which no registry here serves: writes the SDK's messages to Android's log under "Sendbird",
// with the predefined tag in front where one is given.
package com.sendbird.android.internal.log

import android.util.Log

object Logger {
    private const val TAG = "Sendbird"

    private fun text(tag: PredefinedTag?, message: String?): String =
        if (tag == null) message.toString() else "[${tag.tag}] $message"

    @JvmStatic
    fun v(message: String?) {
        Log.v(TAG, text(null, message))
    }

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, text(null, message))
    }

    @JvmStatic
    fun d(throwable: Throwable?) {
        Log.d(TAG, throwable?.message.toString(), throwable)
    }

    /** Developer-level detail; logged as debug. */
    @JvmStatic
    fun dev(message: String?) {
        Log.d(TAG, text(null, message))
    }

    /** Developer-level detail with format arguments (String.format); without arguments the text is logged as it is. */
    @JvmStatic
    fun dev(message: String?, vararg args: Any?) {
        Log.d(TAG, text(null, if (args.isEmpty() || message == null) message else String.format(message, *args)))
    }

    @JvmStatic
    fun dev(throwable: Throwable?) {
        Log.d(TAG, throwable?.message.toString(), throwable)
    }

    @JvmStatic
    fun devt(tag: PredefinedTag, message: String?) {
        Log.d(TAG, text(tag, message))
    }

    @JvmStatic
    fun dt(tag: PredefinedTag, message: String?) {
        Log.d(TAG, text(tag, message))
    }

    @JvmStatic
    fun i(message: String?) {
        Log.i(TAG, text(null, message))
    }

    @JvmStatic
    fun it(tag: PredefinedTag, message: String?) {
        Log.i(TAG, text(tag, message))
    }

    @JvmStatic
    fun w(message: String?) {
        Log.w(TAG, text(null, message))
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        Log.e(TAG, throwable?.message.toString(), throwable)
    }

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) {
        Log.e(TAG, text(null, message), throwable)
    }
}
