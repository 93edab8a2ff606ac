package common

import android.content.Context
import android.widget.Toast

/**
 * Short messages shown over the screen.
 */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
