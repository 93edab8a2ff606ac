package common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.io.Serializable

/** Helpers that the JSI module uses to open screens, put extras and show toasts. */
object AppHelper {

    /** APK updates are downloaded by the download manager, not installed directly. */
    @JvmStatic
    var isDirectApkInstall: Boolean = false

    private val analyticsValues = HashMap<String, Double>()

    /** A web-view flow for the url, opened from the given flow (in the app when inApp). */
    @JvmStatic
    fun create(url: String, source: FlowState, inApp: Boolean): FlowState =
        FlowState(FlowStates.WEBVIEW, source).putExtra("url", url).putExtra("inApp", inApp)

    @JvmStatic
    fun putExtras(extras: Map<String, Serializable?>, intent: Intent) {
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
    }

    /** Keeps an analytics value (the user segment) under its key; a null key is ignored. */
    @JvmStatic
    fun set(key: String?, value: Double) {
        if (key != null) analyticsValues[key] = value
    }

    @JvmStatic
    fun get(key: String): Double? = analyticsValues[key]

    @JvmStatic
    fun openPlayStore(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        activity.startActivity(intent)
    }

    @JvmStatic
    fun showToast(activity: Activity, anchor: View, title: String, description: String, isSuccess: Boolean) {
        Toast.makeText(activity, text(title, description), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showWarningToast(activity: Activity, anchor: View, title: String, description: String) {
        Toast.makeText(activity, text(title, description), Toast.LENGTH_LONG).show()
    }

    private fun text(title: String, description: String): String =
        listOf(title, description).filter { it.isNotBlank() }.joinToString("\n")
}
