/*
 * Exercises the real SendbirdChatFeature against InMemoryChatService: each test seeds a signed-up
 * user "7" with chat enabled, then checks login, sending, push registration, logout and token
 * renewal. The feature is pulled out of the ChatInjector component by reflection. The token
 * renewal goes to a MockWebServer that SocialApi reaches through a system property. The tests put
 * "sb_user_id" and "sb_user_token" in preferences before connecting, and the push-token-registered
 * flag decides whether login also reaches FirebaseMessaging.
 */
package com.app.dream11.chat

import android.os.Looper
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.SocialApi
import com.app.dream11.model.DataHolderFactory
import com.sendbird.android.ConnectionState
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.Role
import common.ChatInjector
import common.ConfigKeys
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start (TestDreamApplication) hands ChatInjector the Sendbird chat feature, which logs in and sends. */
@RunWith(RobolectricTestRunner::class)
class SendbirdChatFeatureTest {
    /**
     * Custom getters look the holders up on every access, so they always reach the device
     * DataHolderFactory holds at that moment instead of one captured at construction.
     */
    private val device get() = DataHolderFactory.getInstance().provider.device
    private val prefs get() = device.getStorageProvider().preferences
    private val server = MockWebServer()

    private fun feature(): SendbirdChatFeature {
        val component = ChatInjector.getComponent()
        // Reads the private chatFeature field; a renamed field throws NoSuchFieldException, and a
        // component holding another feature type fails the cast.
        return component.javaClass.getDeclaredField("chatFeature").apply { isAccessible = true }
            .get(component) as SendbirdChatFeature
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signedUpWithChatOn() {
        InMemoryChatService.reset()
        // Only user "7" is a member of "group-1", the channel the send test posts to.
        InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("7" to Role.NONE))
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("can_sendbird_SDKInitialised", true)
        device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        prefs.putString("user_id", "7")
        // With the push token marked registered, login stays off FirebaseMessaging; the third test
        // clears this flag to take that path.
        prefs.setPushTokenRegistered(true)
    }

    @After
    fun stopServer() {
        // Cleared first so a later test never reaches this shut-down server through a leftover
        // endpoint property.
        System.clearProperty(SocialApi.ENDPOINT_SETTING)
        server.shutdown()
    }

    @Test
    fun connectsWithTheStoredLoginAndSendsATextMessage() {
        prefs.putString("sb_user_id", "7")
        prefs.putString("sb_user_token", "token-7")
        val feature = feature()

        val user = feature.connectChat().test()
        idle()
        user.assertValueCount(1)
        assertEquals("7", user.values()[0].userId)
        assertEquals(ConnectionState.OPEN, SendbirdChat.connectionState)

        val channel = feature.getGroupChannelById("group-1").test()
        idle()
        channel.values()[0].sendTextMessage("hello", null, "", null).test()
        idle()
        assertEquals("hello", InMemoryChatService.getChannel("group-1")!!.lastMessage?.message)
    }

    @Test
    fun pushTokenIsRefusedBeforeLoginAndRegisteredAfter() {
        prefs.putString("sb_user_id", "7")
        prefs.putString("sb_user_token", "token-7")
        val feature = feature()
        // Disconnecting after fetching the feature leaves it without a logged-in session, so
        // registration must answer false rather than fail.
        SendbirdChat.disconnect(null)
        val refused = feature.registerForPush("push-1").test()
        idle()
        // Comparing as a set accepts one or several emissions, as long as at least one arrived and
        // every one is false.
        assertEquals(setOf(false), refused.values().toSet())

        feature.connectChat().test()
        idle()
        val registered = feature.registerForPush("push-1").test()
        idle()
        registered.assertValue(true)
        // The token is stored under user "7" only once login has succeeded.
        assertEquals(setOf("push-1"), InMemoryChatService.pushTokens("7"))
    }

    @Test
    fun firstLoginWithAnUnregisteredPushTokenAndTheLogoutRunOnFirebaseMessaging() {
        prefs.setPushTokenRegistered(false)
        prefs.putString("sb_user_id", "7")
        prefs.putString("sb_user_token", "token-7")
        val feature = feature()

        val login = feature.connectChat().test()
        idle()
        // No Firebase project is set up on this machine, so FirebaseMessaging has no token to give.
        login.assertError { it is IllegalStateException && it.message!!.contains("FirebaseApp") }
        assertEquals(false, prefs.isPushTokenRegistered())

        val logout = feature.logoutFromChat().test()
        idle()
        logout.assertNoErrors()
        // The default "kept" would come back only if the key were absent, so getting "" shows
        // logout wrote an empty token in place of "token-7".
        assertEquals("", prefs.getString("sb_user_token", "kept"))
    }

    @Test
    fun refusedTokenIsRenewedFromTheServerAndStored() {
        // The GraphQL body answers the "me" query with a SendBirdUserToken for user "7" whose
        // token is "fresh".
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"me":{"__typename":"User","sendBirdToken":""" +
                    """{"__typename":"SendBirdUserToken","userId":"7","token":"fresh"}}}}"""
            )
        )
        server.start()
        // Points SocialApi at the mock server for this test only; stopServer clears it.
        System.setProperty(SocialApi.ENDPOINT_SETTING, server.url("/graphql").toString())
        prefs.putString("sb_user_id", "7")
        // The stored token is blank, and the test expects the server's token to replace it after
        // exactly one request.
        prefs.putString("sb_user_token", " ")

        val user = feature().connectChat().test()
        // The renewal request runs off the main thread, so this waits up to 5000 ms for the first
        // user and idles the main looper between checks.
        user.awaitCount(1, { idle() }, 5000)

        assertEquals("7", user.values()[0].userId)
        assertEquals("fresh", prefs.getString("sb_user_token", ""))
        assertEquals(1, server.requestCount)
    }
}
