package common

import com.app.dream11.dream11.DreamApplication

/**
 * The app's activity stack as the JSI module sees it: whether the top activity is its task's
 * root, the listener run after leaving React Native, and the listener for a payment screen's result.
 */
object ActivityStack {

    private var onLeave: (() -> Unit)? = null
    private var resultListener: PaymentResultListener? = null

    @JvmStatic
    fun isRootTask(): Boolean = DreamApplication.getInstance().topActivity?.isTaskRoot ?: true

    /** Runs, once, the listener set with setPermissionsListener. */
    @JvmStatic
    fun permissionsListener() {
        val listener = onLeave
        onLeave = null
        listener?.invoke()
    }

    @JvmStatic
    fun setPermissionsListener(listener: () -> Unit) {
        onLeave = listener
    }

    @JvmStatic
    fun setResultListener(listener: PaymentResultListener) {
        resultListener = listener
    }

    /** Hands a payment screen's result to the listener, once. */
    @JvmStatic
    fun onPaymentResult() {
        val listener = resultListener
        resultListener = null
        listener?.onResult()
    }
}
