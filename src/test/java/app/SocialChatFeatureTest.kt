/*
 * Points SocialApi at a local MockWebServer through a system property, puts a
 * FollowUnFollowComponent in a BaseActivity, and clicks its follow button. The request must be the
 * follow mutation carrying the connection's guid. The button must then show the status from the
 * server's reply. The property is cleared and the server shut down after each test.
 */
package app

import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.app.dream11.core.service.SocialApi
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.SocialHelper.ConnectionStatus
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent
import databinding.ComponentFollowButtonBinding
import o.FollowUnFollowInputData
import o.SocialConnectionData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The app's start hands ChatInjector SocialChatFeature, which sends the follow button's request to the social service. */
@RunWith(RobolectricTestRunner::class)
class SocialChatFeatureTest {
    private val server = MockWebServer()

    @After
    fun stopServer() {
        System.clearProperty(SocialApi.ENDPOINT_SETTING)
        server.shutdown()
    }

    @Test
    fun followButtonFollowsThroughTheSocialService() {
        // One canned GraphQL reply whose follow status is FOLLOWING, which is the text the button
        // must end up showing.
        server.enqueue(MockResponse().setBody("""{"data":{"follow":{"__typename":"FollowResult","status":"FOLLOWING","responseMessage":"Followed"}}}"""))
        server.start()
        // The endpoint is set before the activity and component are created, so they are built
        // with the local server in place.
        System.setProperty(SocialApi.ENDPOINT_SETTING, server.url("/graphql").toString())
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val component = FollowUnFollowComponent(activity)
        activity.setContentView(component)
        // The connection starts as NOT_CONNECTED with guid "guid-9", which must reappear as
        // "guuid" in the request body.
        component.setData(FollowUnFollowInputData(SocialConnectionData(ConnectionStatus.NOT_CONNECTED, "guid-9"), "Team9", "profile", 1, 9, null, true, null))
        shadowOf(Looper.getMainLooper()).idle()
        val binding = DataBindingUtil.getBinding<ComponentFollowButtonBinding>(component.getChildAt(0))!!

        binding.statusText.performClick()

        // Waits up to 10 seconds for the request; if none arrives, the !! makes the test fail.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("followMutation") && request.contains("\"guuid\":\"guid-9\""))
        // The reply is handled asynchronously, so the loop keeps idling the main looper and
        // flushing bindings until the text reads FOLLOWING or 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            binding.executePendingBindings()
        } while (binding.statusText.text.toString() != "FOLLOWING" && System.currentTimeMillis() < deadline)
        assertEquals("FOLLOWING", binding.statusText.text.toString())
    }
}
