/*
 * Turns chat messages into one notification per chat. Each incoming message is stored in a
 * per-chat pending list, the chat's picture is loaded through an Rx pipeline, and
 * prepareAndSendNotification builds a notification whose inbox lines are every pending message of
 * that chat. The pending map is the shared state, and every read or write of it takes its lock.
 * Clearing a chat removes its pending list and cancels its notification, so the next message
 * starts a fresh list.
 */
package com.app.dream11.chat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import com.app.dream11.R
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Shows chat messages as notifications, one per chat: the messages that arrived since the chat
 * was last opened are listed under the chat's title, with the chat's picture. Opening the chat
 * (or the chat list) clears them.
 */
object ChatNotificationHelper {
    // the channel id and group key are chosen here; no file shows them
    private const val CHANNEL_ID = "chat_messages"
    /**
     * Every chat notification carries this group key, so the system can bundle several chats'
     * notifications together.
     */
    private const val GROUP_KEY = "com.app.dream11.chat.NOTIFICATIONS"

    /** Pending messages by chat id, in arrival order. */
    private val pending = LinkedHashMap<String, ArrayList<ChatNotificationModel>>()

    /** A push's "sendbird" payload (JSON); a payload that cannot be read is logged and dropped. */
    @JvmStatic
    fun makeChatNotification(context: Context, payload: String?) {
        if (payload.isNullOrBlank()) return
        val model = try {
            ChatNotificationModelKt.mapToChatNotificationModel(JSONObject(payload))
        } catch (e: Exception) {
            // A payload that is not JSON or cannot be mapped goes to the same error callback the
            // picture pipeline uses, and nothing is shown.
            ChatNotificationHelperPrepareAndSendNotification4.invoke(e)
            return
        }
        makeChatNotification(context, model)
    }

    @JvmStatic
    fun makeChatNotification(context: Context, chatNotificationModel: ChatNotificationModel) {
        if (!shouldShowNotification(chatNotificationModel.chatId)) return
        // The message is added and a map holding only this chat's entry is taken in one locked
        // step, so the pipeline below works on that entry and not on the live map.
        val entries = synchronized(pending) {
            pending.getOrPut(chatNotificationModel.chatId) { ArrayList() }.add(chatNotificationModel)
            HashMap(pending.filterKeys { it == chatNotificationModel.chatId }).entries
        }
        val loadPicture = ChatNotificationHelperPrepareAndSendNotification1(context)
        // Each entry becomes a picture through loadPicture, and the results are gathered into one
        // String-to-Bitmap map. On success, the callback built from the context and this message
        // receives that map; any error goes to the error callback.
        Observable.fromIterable(entries)
            .flatMap { loadPicture(it) }
            .collectInto(HashMap<String, Bitmap?>()) { map, pair ->
                ChatNotificationHelperPrepareAndSendNotification2(map, pair)
            }
            .subscribe(
                { ChatNotificationHelperPrepareAndSendNotification3(context, chatNotificationModel)(it) },
                { ChatNotificationHelperPrepareAndSendNotification4(it) }
            )
    }

    private fun shouldShowNotification(groupId: String): Boolean {
        // The ref starts true, so the notification is shown unless a callback sets it to false; if
        // the first callback throws, the same ref goes to the second.
        val shouldShow = Ref.BooleanRef().apply { element = true }
        try {
            ChatNotificationHelperShouldShowNotification1(shouldShow, groupId).invoke()
        } catch (e: Exception) {
            ChatNotificationHelperShouldShowNotification2(shouldShow).invoke()
        }
        return shouldShow.element
    }

    /** The text as a notification line: surrounding blanks removed. */
    fun String.formattedText(): CharSequence = trim()

    /**
     * Builds the chat's notification: the newest message as its text, every pending message of
     * the chat as its lines, the chat's picture (when it loaded) as its large icon.
     */
    fun prepareAndSendNotification(
        context: Context,
        title: String,
        messageText: CharSequence,
        chatId: String,
        picUrlBitmapMap: Map<String, Bitmap?>,
        customType: String
    ): Pair<Int, Notification> {
        createChannel(context)
        // With no pending list for the chat, the notification falls back to the single messageText
        // line. Example: three pending messages give three inbox lines and a number of 3.
        val lines = synchronized(pending) { pending[chatId]?.map { it.finalMessageText.formattedText() } }
            ?: listOf(messageText)
        val style = NotificationCompat.InboxStyle().setBigContentTitle(title)
        lines.forEach { style.addLine(it) }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(messageText)
            .setStyle(style)
            .setNumber(lines.size)
            .setGroup(GROUP_KEY)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        picUrlBitmapMap[chatId]?.let { builder.setLargeIcon(it) }
        // The intent opens the app's launch activity. Its request code is the chat id's hash, so
        // each chat gets its own PendingIntent and FLAG_UPDATE_CURRENT refreshes only that one.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, chatId.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        // The id is the chat id's hash, so a later notification for the same chat replaces the
        // earlier one.
        return notificationId(chatId) to builder.build()
    }

    fun showNotification(context: Context, notification: Pair<Int, Notification>) {
        val manager = NotificationManagerCompat.from(context)
        // Nothing is posted when notifications are turned off, and a SecurityException from a
        // missing permission goes to the error callback.
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(notification.first, notification.second)
            } catch (e: SecurityException) {
                ChatNotificationHelperPrepareAndSendNotification4(e)
            }
        }
    }

    /** Clears the chat's notification and its pending messages. */
    @JvmStatic
    fun clearGroupNotification(context: Context, chatId: String) {
        synchronized(pending) { pending.remove(chatId) }
        NotificationManagerCompat.from(context).cancel(notificationId(chatId))
    }

    /** Clears every chat notification. */
    @JvmStatic
    fun clearNotifications(context: Context) {
        // Keys are copied and the map cleared under the lock; only chats that still had pending
        // messages are cancelled.
        val ids = synchronized(pending) { pending.keys.toList().also { pending.clear() } }
        val manager = NotificationManagerCompat.from(context)
        ids.forEach { manager.cancel(notificationId(it)) }
    }

    private fun notificationId(chatId: String) = chatId.hashCode()

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            // Channels exist from Android 8.0 on; the channel is created once, and later calls
            // find it and skip.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        context.getString(R.string.chat_notification_channel),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
        }
    }
}
