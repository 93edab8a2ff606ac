// Stand-in for the Sendbird Chat SDK (sendbird-chat is not served): the chat service's server,
// held in memory. Channels, their members and messages live here; the stand-in SDK classes read and
// change them the way the server would answer their calls.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object InMemoryChatService {
    const val ERR_NOT_AUTHORIZED = 400108
    const val ERR_RESOURCE_NOT_FOUND = 400201
    const val ERR_NOT_A_MEMBER = 900020
    const val ERR_USER_MUTED = 900041
    const val ERR_CHANNEL_FROZEN = 900050

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val channels = ConcurrentHashMap<String, GroupChannel>()
    private val users = ConcurrentHashMap<String, User>()
    private val ids = AtomicLong()

    /** The user the client is connected as, or null before connect. */
    @Volatile
    var currentUser: User? = null
        internal set

    fun nextMessageId(): Long = ids.incrementAndGet()

    /** Message times are strictly increasing, so messages keep the order they were sent in. */
    fun now(): Long = maxOf(System.currentTimeMillis(), lastTime + 1).also { lastTime = it }

    @Volatile
    private var lastTime = 0L

    fun user(userId: String, nickname: String = userId, profileUrl: String = ""): User =
        users.getOrPut(userId) { User(userId, nickname, profileUrl) }

    fun putChannel(channel: GroupChannel): GroupChannel {
        channels[channel.url] = channel
        return channel
    }

    fun getChannel(url: String): GroupChannel? = channels[url]

    /**
     * Creates a group channel with the given members (user id to role), all joined, as the
     * service does when a channel is made for them.
     */
    fun createChannel(
        url: String,
        customType: String,
        name: String = "",
        members: Map<String, Role> = emptyMap()
    ): GroupChannel {
        val channel = GroupChannel(url, name, customType = customType)
        members.forEach { (userId, role) -> channel.addMember(user(userId), MemberState.JOINED, role) }
        return putChannel(channel)
    }

    /** Answers arrive later on the main thread, as the SDK delivers the server's replies. */
    internal fun answer(block: () -> Unit) {
        mainHandler.post(block)
    }

    internal fun error(code: Int, message: String) = SendbirdException(message, code)

    fun channels(): List<GroupChannel> = channels.values.toList()

    private val pushTokens = ConcurrentHashMap<String, MutableSet<String>>()

    internal fun registerPushToken(userId: String, token: String, unique: Boolean) {
        val tokens = pushTokens.getOrPut(userId) { java.util.Collections.synchronizedSet(LinkedHashSet()) }
        if (unique) tokens.clear()
        tokens.add(token)
    }

    internal fun unregisterPushTokens(userId: String) {
        pushTokens.remove(userId)
    }

    /** The push tokens registered for the user. */
    fun pushTokens(userId: String): Set<String> = pushTokens[userId]?.toSet() ?: emptySet()

    /** Forgets every channel, user and the connection (for a fresh start, as after logout). */
    fun reset() {
        channels.clear()
        users.clear()
        pushTokens.clear()
        currentUser = null
    }
}
