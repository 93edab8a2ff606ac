/*
 * Builds the chat window's report event. Each argument has its own one-field wrapper type, so a
 * string or id passed in the wrong slot fails to compile. ReportMessageEvent unwraps the wrappers
 * into the ChatWindowEvent key-value pairs.
 */
package core

import o.ChatWindowEvent

// The report events as the chat helper's Track*Action classes send them, and their values. The
// message-reported event takes the name and keys of app.MessageReported (the action's type goes in
// its selection).

class ReportReason(val value: String)
class ChannelUrl(val value: String)
class ChannelType(val value: String)
class AdminFlag(val value: Boolean)
class MessageType(val value: String)
class ActionType(val value: String)
class UserId(val value: Long)
class SenderId(val value: String)

/**
 * Keys differ from the parameter names: reportedReason goes under ReportCategory, chatURL under
 * channelUrl, and the reported user's Long id under senderId.
 */
class ReportMessageEvent(
    reportedReason: ReportReason, chatURL: ChannelUrl, channelType: ChannelType, isAdmin: AdminFlag,
    messageType: MessageType, actionType: ActionType, reportedId: UserId
) : ChatWindowEvent(
    "MessageReported", "ReportCategory" to reportedReason.value, "channelUrl" to chatURL.value,
    "channel_custom_type" to channelType.value, "isAdmin" to isAdmin.value, "messageType" to messageType.value,
    "selection" to actionType.value, "senderId" to reportedId.value
)

/** The wall clock, in milliseconds. */
object Clock {
    /**
     * Reads common.TimeSource, not System directly.
     */
    fun now(): Long = common.TimeSource.currentTimeMillis()
}
