/*
 * Runs the recommended-profile widget against a MockWebServer that answers the social GraphQL
 * queries, then follows the first card through its embedded follow button. The server returns two
 * recommended users for any query and a FOLLOWING result for the follow mutation, whose bodies it
 * queues for the test thread. The test enables social in the app config, shows the widget in a
 * BaseActivity, makes it visible, and polls the looper until two cards are bound. It then checks
 * names and score captions, taps follow, and waits first for the mutation and then for the button
 * to read FOLLOWING.
 */
package com.app.dream11.social.profilerecommendation

import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.SocialApi
import com.app.dream11.dream11.BaseActivity
import databinding.AdapterRecommendedProfileBinding
import databinding.ComponentFollowButtonBinding
import databinding.ComponentRecommendedProfileBinding
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The feed's widget shows the people the social service recommends, and its follow button follows one there. */
@RunWith(RobolectricTestRunner::class)
class RecommendedProfileComponentTest {
    private val server = MockWebServer()
    private val follows = LinkedBlockingQueue<String>()

    /**
     * Builds one JSON edge of the recommended-users response in which only id, guid, name and
     * total score vary; every user starts NOT_CONNECTED.
     */
    private fun edge(id: Int, guid: String, name: String, score: Int) =
        """{"__typename":"RecommendedUser","id":$id,"userGuid":"$guid","teamName":"$name","profilePic":[{"__typename":"Pic","src":"pic$id"}],""" +
            """"officialTick":null,"userType":null,"connectionStatus":"NOT_CONNECTED","reason":"Plays your tours",""" +
            """"skillScoreTotal":{"__typename":"Score","totalScore":$score},"channelInfo":null}"""

    @After
    fun stopServer() {
        System.clearProperty(SocialApi.ENDPOINT_SETTING)
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theWidgetShowsTheRecommendedPeopleAndFollowsOne() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if (body.contains("followMutation")) {
                    follows.add(body)
                    return MockResponse().setBody("""{"data":{"follow":{"__typename":"FollowResult","status":"FOLLOWING","responseMessage":"Followed"}}}""")
                }
                return MockResponse().setBody(
                    """{"data":{"recommendedUsers":{"__typename":"RecommendedUsers","edges":[${edge(7, "g7", "Riya11", 42)},${edge(8, "g8", "Arjun", 0)}],"index":[0,1],"totalCount":2}}}"""
                )
            }
        }
        server.start()
        System.setProperty(SocialApi.ENDPOINT_SETTING, server.url("/graphql").toString())
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("is_social_enabled", true)
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val widget = RecommendedProfileComponent(activity)
        activity.setContentView(widget)
        idle()

        widget.setSource("feed")
        widget.setVisible(true)
        val binding = DataBindingUtil.getBinding<ComponentRecommendedProfileBinding>(widget.getChildAt(0))!!
        // One ten-second budget covers all three waits below.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            idle()
            binding.executePendingBindings()
        } while (binding.profileList.childCount < 2 && System.currentTimeMillis() < deadline)
        val cards = (0 until binding.profileList.childCount).map { DataBindingUtil.getBinding<AdapterRecommendedProfileBinding>(binding.profileList.getChildAt(it))!! }
        assertEquals(listOf("Riya11", "Arjun"), cards.map { it.profileName.text.toString() })
        // A score of 42 shows as "Score 42", while 0 shows "No score yet", so zero is treated as
        // no score.
        assertEquals(listOf("Score 42", "No score yet"), cards.map { it.profileTitle.text.toString() })

        // The follow button is a nested component with its own binding inside the card's
        // followButton container.
        val button = DataBindingUtil.getBinding<ComponentFollowButtonBinding>(cards[0].followButton.getChildAt(0))!!
        button.statusText.performClick()
        var follow: String? = null
        while (follow == null && System.currentTimeMillis() < deadline) {
            idle()
            follow = follows.poll(50, TimeUnit.MILLISECONDS)
        }
        // The mutation names the first card by its guid g7, under the key guuid.
        assertTrue(follow, follow!!.contains("\"guuid\":\"g7\""))
        // The reply is handled after the request is seen, so the label is polled on its own until
        // it reads FOLLOWING.
        do {
            idle()
            button.executePendingBindings()
        } while (button.statusText.text.toString() != "FOLLOWING" && System.currentTimeMillis() < deadline)
        assertEquals("FOLLOWING", button.statusText.text.toString())
    }
}
