/*
 * Receives calls from web-page JavaScript and turns them into native actions: sharing a link,
 * closing the hosting activity, or resolving and running a deep-link flow. JSON events are parsed
 * into CloseSubMenuData and routed by their action string. The activity is held weakly, so close
 * and flow actions do nothing once it has been collected.
 */
package o

import android.app.Activity
import android.webkit.JavascriptInterface
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.WebViewerActivity
import com.google.gson.Gson
import java.lang.ref.WeakReference
import io.reactivex.android.schedulers.AndroidSchedulers

class ContentScrollBridge(activity: Activity) {


    private val closeAction = "closeWebView"
    private val openDeepLinkAction = "openDeepLink"

    val activityRef = WeakReference(activity)

    @JavascriptInterface
    fun onShareClick(link: String) {
        LinkSharer().share(link)
    }

    @JavascriptInterface
    fun fireEvent(data: String) {
        // Parse errors and failures raised while routing are printed and reported, not rethrown
        // into the web view.
        try {
            val event = Gson().fromJson(data, CloseSubMenuData::class.java)
            handleMenu(event)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.report(e)
        }

    }

    private fun handleMenu(data: CloseSubMenuData?) {

        data ?: return

        when (data.action) {
            closeAction -> activityRef.get()?.finish()
            openDeepLinkAction -> dispatchFlow(data.deepLink)
            else -> WebViewerActivity.handleOtherAction()
        }
    }

    private fun dispatchFlow(data: String) {
        val event = DeepLinkResolver().resolve(data)
                .observeOn(AndroidSchedulers.mainThread())
        event.subscribe {
            val activity = activityRef.get()
            // Only a BaseActivity host runs the resolved flow; other activities ignore it.
            if (activity is BaseActivity) {
                activity.performFlowOperation(it)
            }
        }
    }
}
