package common

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.app.dream11Pro.R

/** Messages that native sheets show over their screen. */
object ViewUtils {
    /** Tells the user that the mobile number is verified. */
    @JvmStatic
    fun showMessage(context: Context?) {
        context?.let { Toast.makeText(it, R.string.mobile_verify_done, Toast.LENGTH_SHORT).show() }
    }

    /** A dialog with the title and message, closed by its OK button. */
    @JvmStatic
    fun showMessage(activity: Activity?, title: String, message: String) {
        activity ?: return
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
