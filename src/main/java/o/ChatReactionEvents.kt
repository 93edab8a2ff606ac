/*
 * Defines three events of the who-reacted sheet as ChatWindowEvent subclasses, each unwrapping its
 * one-field property objects into named pairs. A ReactionId contributes through its value()
 * method. ErrorMessageProperty holds a nullable string, so ChatReactionTrackEvent loses its
 * errorMessage key when that string is null.
 */
package o

// The who-reacted sheet's analytics events, named as o/ChatWindowEvents.kt names the chat window's
// (the class name without "Event", the values under their argument names).

class ChannelUrlProperty(val value: String)
class MessageIdProperty(val value: Long)
class SenderIdProperty(val value: Long)
class ErrorCodeProperty(val value: Int)
class IsDmProperty(val value: Boolean)

/**
 * The constructor arguments are not kept as properties. They only feed the pairs passed to
 * ChatWindowEvent.
 */
class ReactionsLoadedEvent(channelUrl: ChannelUrlProperty, messageId: MessageIdProperty, senderId: SenderIdProperty) :
    ChatWindowEvent("ReactionsLoaded", "channelUrl" to channelUrl.value, "messageId" to messageId.value, "senderId" to senderId.value)

class ReactionTabSelectedEvent(
    channelUrl: ChannelUrlProperty, messageId: MessageIdProperty, reactionId: ReactionId, senderId: SenderIdProperty
) : ChatWindowEvent(
    "ReactionTabSelected", "channelUrl" to channelUrl.value, "messageId" to messageId.value,
    "reactionId" to reactionId.value(), "senderId" to senderId.value
)

/** The reactors' list failed to load. */
class ChatReactionTrackEvent(
    channelUrl: ChannelUrlProperty, errorCode: ErrorCodeProperty, errorMessage: ErrorMessageProperty, isDm: IsDmProperty,
    messageId: MessageIdProperty, reactionId: ReactionId, senderId: SenderIdProperty
) : ChatWindowEvent(
    "ChatReactionTrack", "channelUrl" to channelUrl.value, "errorCode" to errorCode.value,
    "errorMessage" to errorMessage.value, "isDm" to isDm.value, "messageId" to messageId.value,
    "reactionId" to reactionId.value(), "senderId" to senderId.value
)
