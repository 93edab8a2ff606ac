/*
 * Tests how ReactHomeActivity handles links delivered as VIEW intents, the way Android starts it
 * for a tapped link. Each link builds a fresh home and idles the main looper. The test then checks
 * either the intent of the screen that the link's flow starts, or the route the home shows itself.
 * Before each test a logged-in session is stored and io is trampolined; after it, Rx is reset.
 */
package com.app.dream11.dream11

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.app.dream11.chat.groups.GroupActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import o.ReactRootStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links open the app as Android starts it for a VIEW intent (L7). */
@RunWith(RobolectricTestRunner::class)
class ReactHomeActivityLinkTest {

    @Before
    fun loggedIn() {
        // Trampoline runs io work on the calling thread, so the link's handling is done when the
        // looper has been idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // An access token and a session id are stored, so the links are handled for a logged-in
        // user.
        val prefs = DataHolderFactory.getInstance().provider.device.database.preferences
        prefs.putString("access_token", "token-7")
        prefs.putString("session_id", "session-7")
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** The home that Android starts for the link. */
    private fun home(link: String): ReactHomeActivity =
        Robolectric.buildActivity(ReactHomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The screen that the link's flow opens, or null when none. */
    private fun open(link: String): Intent? = shadowOf(home(link)).nextStartedActivity

    @Test
    fun linksOfTwoPathsReachTheirFlowStatesAndAMalformedOneNone() {
        // Extra query parameters such as utm_source do not stop the path from matching the
        // MY_CONTESTS flow.
        val contests = open("https://www.fantasyapp.example/mycontests?utm_source=mail")!!
        assertEquals(FlowStates.MY_CONTESTS, (contests.getSerializableExtra(BaseActivity.FLOW_STATE) as FlowState).flowState)

        // A groups link opens GroupActivity with the GROUP_INVITE flow and passes the groupId
        // query value as an extra.
        val invite = open("https://www.contoso.example/groups?groupId=g-5")!!
        assertEquals(GroupActivity::class.java.name, invite.component!!.className)
        assertEquals(FlowStates.GROUP_INVITE, (invite.getSerializableExtra(BaseActivity.FLOW_STATE) as FlowState).flowState)
        assertEquals("g-5", invite.getStringExtra("groupId"))

        // "%zz" is not a valid percent escape; such a link must start nothing rather than fail.
        assertNull(open("https://www.fantasyapp.example/%zz/groups"))
    }

    @Test
    fun contactSyncAndRequestCentreLinksOpenTheirRoutesInTheHomeWithTheLinksValues() {
        // Each pair maps a pushType value in the link's query to the route the home should show.
        for ((type, route) in listOf("syncphonebook" to "ContactSync", "requestcenter" to "RequestCenter")) {
            val home = home("https://www.fantasyapp.example/?pushType=$type&campaign=spring")
            // These link types stay in the home, so no activity is started.
            assertNull(shadowOf(home).nextStartedActivity)
            assertEquals(route, home.currentRoute)
            val root = home.findViewById<ReactRootStandIn>(com.app.dream11Pro.R.id.react_root_view)
            // The last child of the view under react_root_view shows the values passed to the
            // route, so finding "campaign=spring" there proves the link's query was handed on.
            assertTrue((root.getChildAt(root.childCount - 1) as TextView).text.contains("campaign=spring"))
        }
    }
}
