/*
 * Starts a chat window the way a React screen mounts it and tests it end to end. ChatWindowFixture
 * resets the in-memory service, builds the subclass's channel with one message from user 8 and
 * writes the config and user 7's stored credentials. It then starts ReactHomeActivity with a plain
 * fragment as the screen, and asks the app's view managers for NativeChatWindowView to create the
 * window with the route and params. The route's fragment is found by tag, and the presenter is
 * kept once it has a channel. ChatWindowTest adds the checks both windows share, using await to
 * wait for the service's answers.
 */
package com.app.dream11.chat.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import android.view.MotionEvent
import com.app.dream11.chat.EditImageActivity
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowStateResult
import com.app.dream11.react.NativeChatWindowViewGroupManager
import com.app.dream11.react.NativeFrameLayout
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.app.dream11Pro.R
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import common.ChatInjector
import common.ConfigKeys
import o.ReactPackageList
import o.ReactionType
import o.TestSocialFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * A chat window started as JavaScript starts it: the view manager "NativeChatWindowView" (B17) in a
 * React screen of the React home activity, its NativeFrameLayout making the route's fragment,
 * on the app's chat feature (signed in as user 7) and the in-memory chat service, with the social
 * service of [WindowSocialFeature].
 */
abstract class ChatWindowFixture {
    protected val social = WindowSocialFeature()
    protected lateinit var channel: GroupChannel
    protected lateinit var activity: ReactHomeActivity
    /**
     * Assigned only at the end of setup, after the presenter has a channel; reading it earlier
     * throws.
     */
    protected lateinit var presenter: BaseChatWindowPresenter<*>

    /** Runs what the main thread has due within the next second (frames and the chat service's delayed answers). */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Lets the chat service's answers (some requests run off the main thread) arrive until the condition holds. */
    protected fun await(condition: () -> Boolean) {
        // After five seconds await gives up without failing, so the test's following assertion is
        // what reports the unmet condition.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // one frame
            // The short sleep lets answers produced on other threads post back to the main looper
            // before the next frame is run.
            Thread.sleep(10)
        }
        // A final idle runs whatever the last answer scheduled.
        idle()
    }

    /** The channel of the window, with user 8's message in it. */
    abstract fun createChannel(): GroupChannel

    /** The window's React route ("GroupChatWindow" or "DMChatWindow") and the params JavaScript gives it. */
    abstract val route: String
    abstract fun params(): JavaOnlyMap

    /** The React screen that holds the window's native view (a fragment, as React's screens are). */
    class ReactScreen : Fragment() {
        /**
         * A bare FrameLayout, so the window view can be added to it as a child.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(inflater.context)
    }

    /** The remote config's chat background image: a picture of the app's own. */
    protected val background = "android.resource://" + RuntimeEnvironment.getApplication().packageName + "/" + R.drawable.transparent

    protected lateinit var screen: ReactScreen
    protected lateinit var windowView: NativeFrameLayout

    /** Whether the window runs on the app's own social feature (else on [social]). */
    open val onAppSocialFeature = false


    @Before
    fun signedInWithAChannel() {
        // The reset comes first, so the subclass's channel is built on an empty service.
        InMemoryChatService.reset()
        channel = createChannel()
        // Delivered as an incoming message from user 8, so the window's first page has exactly one
        // message.
        channel.receiveMessage(
            UserMessage(InMemoryChatService.nextMessageId(), channel.url, InMemoryChatService.now(), "hi from 8", "", "", InMemoryChatService.user("8"))
        )
        val device = DataHolderFactory.getInstance().provider.device
        // These config values and user 7's ids and token are written before the activity is built,
        // so they are already in place when the chat feature starts.
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("can_sendbird_SDKInitialised", true)
        ServiceFactory.getInstance().serviceProvider.appService.config.putString("chat_background_image", background)
        device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        val prefs = device.getStorageProvider().preferences
        prefs.putString("user_id", "7")
        prefs.putString("sb_user_id", "7")
        prefs.putString("sb_user_token", "token-7")
        prefs.setPushTokenRegistered(true)
        // Only windows on the fake social service re-initialise ChatInjector; subclasses on the
        // app's feature keep what the component already holds.
        if (!onAppSocialFeature) ChatInjector.init(ChatInjector.getComponent().getChatFeature(), social)
        // setup() takes the activity to resumed, so content_frame exists for the screen's
        // transaction.
        activity = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        screen = ReactScreen()
        // commitNow attaches the screen synchronously, so its view exists before the window view
        // is added to it.
        activity.supportFragmentManager.beginTransaction().replace(R.id.content_frame, screen).commitNow()
        // JavaScript's <NativeChatWindowView route=... params=...>: the view manager found by its name makes the view and sets its props
        val react = ReactApplicationContext(activity)
        // single() throws if no manager, or more than one, has this name.
        val manager = ReactPackageList(emptyList(), ReactPackageList.APP_VIEW_MANAGERS).createViewManagers(react)
            .single { it.name == "NativeChatWindowView" } as NativeChatWindowViewGroupManager
        // 11 is the React tag given to the view; the props map holds route and params as
        // JavaScript passes them.
        windowView = manager.createView(11, ThemedReactContext(react, activity), ReactStylesDiffMap(JavaOnlyMap.of("route", route, "params", params())), null, null)
        // NativeFrameLayout lays itself out on every frame and posts the next: from here frames come only as the clock moves
        ShadowChoreographer.setPaused(true)
        (screen.view as ViewGroup).addView(windowView)
        // Idling after the view is attached lets the layout make and attach the route's fragment.
        idle()
        val fragment = fragment()
        // The presenter's channel arrives with the service's answer, so setup waits for it before
        // storing the presenter.
        await { (fragment.getChatWindowPresenter() as BaseChatWindowPresenter<*>).chatChannel != null }
        @Suppress("UNCHECKED_CAST")
        presenter = fragment.getChatWindowPresenter() as BaseChatWindowPresenter<*>
    }

    /**
     * Found by the route as its tag; the cast fails if no such fragment has been added.
     */
    protected fun fragment() = screen.childFragmentManager.findFragmentByTag(route) as BaseChatWindowFragment<*>

    /**
     * Flattens every section's items, in section order, into the single list of messages that
     * tests compare.
     */
    protected fun messages(): List<ChatMessageVM> =
        presenter.chatWindowVM.listOfSections().flatMap { it.items }

    protected fun send(text: String) {
        // Sets the text and presses send as the input bar would; await then waits until the
        // service's last message is this text.
        presenter.inputBarVM.typedText = text
        presenter.inputBarVM.onSendButtonClicked()
        await { channel.lastMessage?.message == text }
    }
}

/**
 * The jobs that both chat windows share: the channel's messages show, and typed text, a photo from
 * the image editor, a GIF, a reaction, a reply and a mute reach the chat service.
 */
abstract class ChatWindowTest : ChatWindowFixture() {

    /** The window shows the channel's first page (user 8's message) before a test acts on it. */
    @Before
    fun firstPageShown() = await { messages().isNotEmpty() }

    /** Turns the window's notifications off through its menu. */
    abstract fun mute()

    @Test
    fun theReactViewLoadsTheChatBackgroundAndHidesItUnderTheWindow() {
        // the remote config's background is requested for the avatar view (Glide waits for a size, which the hidden view never gets)
        val request = DrawableImageViewTarget(windowView.findViewById<ImageView>(R.id.contestUserAvatar)).request
        // The request's text is also the failure message, so a mismatch shows the model Glide was
        // actually given.
        assertTrue(request.toString(), request.toString().contains("[model=$background,"))
        // The background view itself stays GONE, and the fragment's view sits directly inside the
        // window view.
        assertEquals(View.GONE, windowView.findViewById<View>(R.id.customBackground).visibility)
        assertTrue(fragment().view!!.parent === windowView)
    }

    @Test
    fun showsTheChannelsMessagesAndSendsTypedText() {
        assertEquals(listOf("hi from 8"), messages().map { it.iMessage.message })

        send("hello")

        assertEquals("hello", channel.lastMessage?.message)
        // The sent text is added after user 8's message, and the list is read only after the
        // channel holds it.
        assertEquals(listOf("hi from 8", "hello"), messages().map { it.iMessage.message })
        // the day's date header, then the two messages
        assertEquals(3, fragment().getChatMessageRecyclerView()!!.adapter!!.itemCount)
    }

    @Test
    fun sendsThePhotoThatTheImageEditorReturns() {
        // The file only needs to exist at a path, so three bytes are enough.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "pick.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picked image comes back as an activity result; the fragment answers by starting
        // EditImageActivity for a result.
        fragment().onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditImageActivity::class.java.name, editor.intent.component!!.className)

        // The editor's answer is a FlowStateResult with the image path and caption, under
        // BaseActivity.FLOW_STATE_RESULT.
        val result = FlowStateResult(true).putExtra("image_path", photo.path).putExtra("message", "look")
        // receiveResult hands this result back to the editor request, as if the editor had
        // finished.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra(BaseActivity.FLOW_STATE_RESULT, result))
        await { channel.lastMessage is FileMessage }

        val sent = channel.lastMessage as FileMessage
        assertEquals("FILE_IMAGE", sent.customType)
        // The uploaded file keeps its name, so the FileMessage's url ends in pick.jpg.
        assertEquals("pick.jpg", File(sent.url).name)
    }

    @Test
    fun sendsTheGifPickedInTheGifSheet() {
        // Opens the GIF sheet, which is added under the tag "chat_gif"; the idle lets that
        // transaction run.
        presenter.inputBarVM.onAddGifClicked.invoke()
        idle()
        val sheet = fragment().childFragmentManager.findFragmentByTag("chat_gif") as GifBottomSheet

        // Calling the sheet's listener directly stands in for a tap on this media item.
        sheet.mListener!!.onItemSelect(Media("gif-9", MediaType.gif, Images(Image(200, 100, "https://media.giphy.test/9.gif"))))
        await { channel.lastMessage?.customType == "GIF_STICKER_MESSAGE" }

        assertEquals("GIF_STICKER_MESSAGE", channel.lastMessage?.customType)
        // The picked media's id is carried in the message's data.
        assertTrue(channel.lastMessage!!.data.contains("gif-9"))
    }

    @Test
    fun reactsToAMessageAndRepliesToIt() {
        val hi = messages().single()
        // Every action in this test follows its own long press, which selects the message the
        // action works on.
        presenter.onMessageLongClicked(hi, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        presenter.onReactionSelected(ReactionType(0, "", "like", "like", 0))
        await { channel.lastMessage!!.reactions.isNotEmpty() }
        // User 7 is the signed-in user, so the only reaction is "like" from 7.
        assertEquals(mapOf("like" to listOf("7")), channel.lastMessage!!.reactions)

        presenter.onMessageLongClicked(hi, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        presenter.onActionModeReplyMessage()
        // With reply mode on, the typed text goes out as a REPLY_MESSAGE whose parent is user 8's
        // message.
        send("sure")

        assertEquals("REPLY_MESSAGE", channel.lastMessage?.customType)
        assertEquals("hi from 8", messages().last().iMessage.parentMessage?.messageText)
    }

    @Test
    fun copiesAMessageAndOpensItsReport() {
        val hi = messages().single()
        presenter.onMessageLongClicked(hi, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Copy is expected to put the message's text on the system clipboard.
        presenter.onActionModeCopyMessage()
        idle()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("hi from 8", clipboard.primaryClip!!.getItemAt(0).text.toString())

        presenter.onMessageLongClicked(hi, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Report is expected to open the ReportAbuse route of the activity.
        presenter.onActionModeReportMessage()
        idle()
        assertEquals("ReportAbuse", activity.currentRoute)
    }

    @Test
    fun mutesTheChannelsNotifications() {
        // Each subclass mutes through its own menu; the push trigger option turns OFF once the
        // service has answered.
        mute()
        await { channel.myPushTriggerOption == GroupChannel.PushTriggerOption.OFF }
        assertEquals(GroupChannel.PushTriggerOption.OFF, channel.myPushTriggerOption)
    }
}
