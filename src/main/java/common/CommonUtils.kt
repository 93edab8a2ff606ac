/*
 * Static helpers, callable from Java, for the install source, the soft keyboard, the clipboard and
 * toasts. Each takes a nullable Context or Activity and returns quietly when it is null, so
 * callers need no checks of their own. The toast helpers only forward to AppHelper.
 */
package common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.app.dream11.dream11.DreamApplication

/** What the chat window does with the keyboard, the clipboard and toasts. */
object CommonUtils {

    /** Whether the app was installed from the Play Store (it then updates through Play's in-app update). */
    @JvmStatic
    val isPlayStoreBuild: Boolean
        get() {
            val context = DreamApplication.getInstance()
            val installer = try {
                // API 30 (R) moved the installer lookup to getInstallSourceInfo; earlier releases
                // have only the deprecated getInstallerPackageName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
            } catch (e: Exception) {
                // A failed lookup, such as an unknown package, counts as not a store install.
                null
            }
            // The Play Store installs as com.android.vending. A null installer, as for a
            // sideloaded app, gives false.
            return installer == "com.android.vending"
        }

    @JvmStatic
    fun hideKeyboard(context: Context?) {
        // Only an Activity has a focused view and a window, so any other Context makes this a
        // no-op.
        val activity = context as? Activity ?: return
        // With nothing focused, the decor view stands in, because hiding the keyboard needs only a
        // window token.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        // There is no decor fallback here: showSoftInput needs the view that will take the input.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Puts the text on the clipboard and says so with the message. */
    @JvmStatic
    fun copyToClipboard(context: Context?, message: String, text: String) {
        context ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(message, text))
        // The message is both the clip's label and the toast text.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(activity: Activity?, anchor: View, title: String, message: String, isSuccess: Boolean) {
        activity?.let { AppHelper.showToast(it, anchor, title, message, isSuccess) }
    }

    @JvmStatic
    fun showWarningToast(activity: Activity?, anchor: View, title: String, message: String) {
        activity?.let { AppHelper.showWarningToast(it, anchor, title, message) }
    }

    @JvmStatic
    fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
}
