/*
 * Tests the push service by calling handleIntent with intents shaped like those the Firebase
 * messaging library delivers, so the library's own dispatch routes each one. A push is routed by
 * its data keys. A sendbird JSON payload becomes a chat notification, a CleverTap-tagged one a
 * rich template notification, and one under a campaign key a plain title-and-text notification. A
 * new token is saved in the device config store and registered with the chat service for the
 * signed-in user. Chat pushes are dropped for the group that the JavaScript side reports as in
 * focus.
 */
package com.app.dream11.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.app.dream11.model.DataHolderFactory
import com.app.dream11Pro.R
import com.clevertap.android.sdk.Constants
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.Role
import common.ChatInjector
import common.ConfigKeys
import com.app.dream11.core.factory.ServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.react.D11ReactJSIModuleImpl
import com.app.dream11.react.ShadowNativeMaps
import com.app.dream11.react.ShadowReactBridge
import com.facebook.react.bridge.ReactApplicationContext
import java.io.Serializable
import o.ReactPackageList

/** Pushes reach the service as FCM's c2dm intents and new tokens as its NEW_TOKEN intent. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactBridge::class, ShadowNativeMaps.Readable::class, ShadowNativeMaps.Writable::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
/**
 * The React bridge shadows and the instrumented bridge package let the React native module run on
 * the JVM for the focus test.
 */
class D11PushNotificationServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * setupService creates the service and runs onCreate; each test instance gets its own service.
     */
    private val service = Robolectric.setupService(D11PushNotificationService::class.java)
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * google.message_id gives the push its id, and each pair is added as a string extra, the form
     * that data fields arrive in.
     */
    private fun push(id: String, vararg data: Pair<String, String>) =
        Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id).apply {
            data.forEach { (key, value) -> putExtra(key, value) }
        }

    /**
     * Returns the one posted notification that matches the predicate, and fails if none or several
     * match.
     */
    private fun shown(predicate: (Notification) -> Boolean) = notifications.allNotifications.single(predicate)

    /**
     * Template notifications put their text in a RemoteViews layout rather than the extras. The
     * content view is therefore inflated into a throwaway FrameLayout so its TextView can be read.
     */
    private fun text(notification: Notification, viewId: Int): String {
        val view = notification.contentView.apply(context, FrameLayout(context))
        return view.findViewById<TextView>(viewId).text.toString()
    }

    @Test
    fun chatCleverTapAndIxtelinPushesEachEndInTheirOwnNotification() {
        // Chat push: the sendbird key holds the whole channel, sender and message JSON.
        service.handleIntent(push("m1", "sendbird" to """{"channel":{"channel_url":"group_5","name":"Friends",
            "custom_type":"GROUP_CHAT","cover_img_url":""},"sender":{"id":"7","name":"Ace","profile_url":""},
            "message_id":"1","message":"hi","custom_type":"","data":""}"""))
        // Tagged with CleverTap's notification key; pt_id selects the card template, and the title
        // and message go under the SDK's own keys.
        service.handleIntent(push("m2", Constants.NOTIFICATION_TAG to "true", "pt_id" to "card",
            Constants.NOTIF_TITLE to "Match starts soon", Constants.NOTIF_MSG to "Join a contest"))
        // Plain title and message keys alongside the campaign key.
        service.handleIntent(push("m3", "ixtelin" to "campaign-4", "title" to "Streak", "message" to "Play today"))
        // Idling the main looper lets notifications posted through it appear before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()

        // Each kind of push produces its own notification, three in all.
        assertEquals(3, notifications.allNotifications.size)
        assertEquals("Ace: hi", shown { it.extras.getString(Notification.EXTRA_TITLE) == "Friends" }
            .extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The title is compared through getCharSequence with a null check, so notifications
        // without a title are skipped instead of failing the search.
        val rich = shown { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Match starts soon" }
        assertEquals("Join a contest", text(rich, R.id.template_message))
        assertEquals("Play today", shown { it.extras.getString(Notification.EXTRA_TITLE) == "Streak" }
            .extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun newTokenIsStoredAndRegisteredForChat() {
        // Everything before handleIntent prepares a connected chat user 7, so the new token has a
        // user to be registered for.
        val device = DataHolderFactory.getInstance().provider.device
        val prefs = device.getStorageProvider().preferences
        // The in-memory chat service is static, so it is reset, then seeded with one channel in
        // which user 7 has no special role.
        InMemoryChatService.reset()
        InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("7" to Role.NONE))
        // Marks the chat SDK as initialised in the app config and stores its app id under the
        // configured key.
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("can_sendbird_SDKInitialised", true)
        device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        // User 7 is both the app user and the chat user, with its chat token.
        prefs.putString("user_id", "7")
        prefs.putString("sb_user_id", "7")
        prefs.putString("sb_user_token", "token-7")
        (ChatInjector.getComponent().getChatFeature() as SendbirdChatFeature).connectChat().test()
        // connectChat is subscribed with test(), and the connection finishes when the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // A NEW_TOKEN intent carries the new token in its "token" extra.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-9"))
        shadowOf(Looper.getMainLooper()).idle()

        // The token is saved under fcm_token in the config store.
        assertEquals("push-9", device.storage.configStore.getString("fcm_token"))
        // It is also the only push token registered for user 7.
        assertEquals(setOf("push-9"), InMemoryChatService.pushTokens("7"))
    }

    @Test
    fun noChatPushForTheGroupWhoseWindowJavaScriptReportsInFocus() {
        // A resumed home activity hosts the React context, so the native module has a current
        // activity.
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val context = ReactApplicationContext(home.application).apply { onHostResume(home) }
        // The native module is built from the app's own package list and picked by its name, as
        // React would build it.
        val module = ReactPackageList(ReactPackageList.APP_MODULES, ReactPackageList.APP_VIEW_MANAGERS)
            .createNativeModules(context).single { it.name == "D11JSIModule" } as D11ReactJSIModuleImpl
        // A chat push for one group; the id serves as both the push id and the message id.
        fun chat(id: String, group: String, name: String) = push(id, "sendbird" to """{"channel":{"channel_url":"$group",
            "name":"$name","custom_type":"GROUP_CHAT","cover_img_url":""},"sender":{"id":"7","name":"Ace","profile_url":""},
            "message_id":"$id","message":"hi","custom_type":"","data":""}""")
        try {
            // Reports group_8's chat window as in focus, as the JavaScript side would, then idles
            // so that state is in place before the pushes arrive.
            module.triggerFromNative("CHAT_WINDOW_IN_FOCUS", hashMapOf<String, Serializable>("groupId" to "group_8"))
            shadowOf(Looper.getMainLooper()).idle()
            service.handleIntent(chat("m4", "group_8", "Open league"))
            // group_9 is not in focus, so only the Rivals group gets a notification.
            service.handleIntent(chat("m5", "group_9", "Rivals"))
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("Rivals", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
        } finally {
            // The finally block always reports focus lost and clears notifications, so neither
            // leaks into other tests even when an assertion fails.
            module.triggerFromNative("CHAT_WINDOW_LOST_FOCUS", HashMap())
            shadowOf(Looper.getMainLooper()).idle()
            ChatNotificationHelper.clearNotifications(context)
        }
    }
}
