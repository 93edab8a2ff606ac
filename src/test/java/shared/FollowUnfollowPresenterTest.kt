/*
 * Checks that a successful follow passes the server's message on to the listener held in the
 * button model. The social feature's updateConnection returns a Single that already holds a
 * FOLLOWING result with the message "Followed". The presenter gets a model for a user who is not
 * yet connected, and refreshStatusField is then called. The test polls for up to 10 s, draining
 * the main looper, until the model's status changes, and then expects exactly that one message.
 */
package shared

import android.os.Looper
import app.ActionResult
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.social.SocialHelper
import common.ErrorInfo
import common.FollowActionListener
import common.FollowButtonModel
import io.reactivex.Single
import o.FriendConnection
import o.TestSocialFeature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The follow button's presenter against a social feature that answers each follow at once. */
@RunWith(RobolectricTestRunner::class)
class FollowUnfollowPresenterTest {

    @Test
    fun aFollowsMessageReachesTheButtonsListener() {
        val social = object : TestSocialFeature() {
            override fun updateConnection(connectionStatus: SocialHelper.ConnectionStatus, guuid: String) =
                Single.just(ActionResult().apply { message = "Followed"; status = MyConnectionStatus.FOLLOWING })
        }
        val messages = mutableListOf<String>()
        val listener = object : FollowActionListener {
            override fun onWarning(warningMessage: String) {}
            override fun onSuccess(message: String) { messages.add(message) }
            override fun onError(error: ErrorInfo) {}
        }
        val presenter = FollowUnfollowPresenter(social)
        // The listener is the last argument, and it is the one that receives the message.
        presenter.setProfileData(FollowButtonModel(FriendConnection("g7", SocialHelper.ConnectionStatus.NOT_CONNECTED), "Riya11", "feed", 0, 7, null, listener))

        presenter.refreshStatusField()
        // A timeout does not fail the test by itself; the assertion below fails when no message
        // arrived.
        val deadline = System.currentTimeMillis() + 10_000
        while (presenter.getProfileData()!!.getConnectionInfo().getConnectionStatus() == SocialHelper.ConnectionStatus.NOT_CONNECTED
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Followed"), messages)
    }
}
