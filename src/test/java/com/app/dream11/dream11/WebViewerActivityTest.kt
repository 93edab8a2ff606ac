/*
 * Opens the web viewer the way the app does: a plain BaseActivity performs a WEBVIEW flow, and the
 * activity it launched is then started. The test exercises the JavaScript interface that page
 * registers. Each bridge call is judged by what it leaves behind: a chooser carrying the shared
 * link, a started activity whose flow state is MY_CONTESTS, and a finishing page.
 */
package com.app.dream11.dream11

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.StringUtils
import o.ContentScrollBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web page's bridge (M13), on the page that a WEBVIEW flow opens. */
@RunWith(RobolectricTestRunner::class)
class WebViewerActivityTest {

    @Test
    fun thePagesShareOpenLinkAndCloseActionsReachWhatTheyName() {
        val caller = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        caller.performFlowOperation(StringUtils.createWebViewState("https://www.fantasyapp.example/rules", "Rules"))
        // Starting the intent BaseActivity recorded shows the flow routes to WebViewerActivity
        // with the URL it was given.
        val page = Robolectric.buildActivity(WebViewerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The WebView must be the first child of the content frame; the cast fails if something
        // else is there.
        val webView = page.findViewById<android.view.ViewGroup>(com.app.dream11Pro.R.id.content_frame).getChildAt(0) as WebView
        // The interface is looked up under the name the page exposes to JavaScript.
        val bridge = shadowOf(webView).getJavascriptInterface("ContentScrollBridge") as ContentScrollBridge
        assertEquals("https://www.fantasyapp.example/rules", shadowOf(webView).lastLoadedUrl)

        bridge.onShareClick("https://www.fantasyapp.example/invite/7")
        val chooser = shadowOf(page.application).nextStartedActivity
        assertEquals("https://www.fantasyapp.example/invite/7",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        bridge.fireEvent("""{"action":"openDeepLink","deepLink":"https://www.fantasyapp.example/mycontests"}""")
        // The deep link is handled through the main looper, so the next started activity exists
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(FlowStates.MY_CONTESTS, (opened.getSerializableExtra(BaseActivity.FLOW_STATE) as FlowState).flowState)

        bridge.fireEvent("""{"action":"closeWebView"}""")
        // No idle is needed: closeWebView has already finished the page when fireEvent returns.
        assertTrue(page.isFinishing)
    }
}
