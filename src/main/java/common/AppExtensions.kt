package common

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.app.dream11.model.FlowStateResult

/** What the chat window reads from an activity and a flow's result. */
object AppExtensions {

    @JvmStatic
    fun isKeyboardOpen(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /** The text extra of a flow's result, or null. */
    @JvmStatic
    fun getStringExtra(result: FlowStateResult, key: String): String? = result.getExtra(key) as? String
}
