/*
 * Builds the chat window's analytics events. The wrapper classes each carry one typed value, and
 * the three event classes unwrap them into fixed event names and key–value pairs for
 * ChatWindowEvent. AnalyticsEvents builds events from plain values and hands them to
 * AnalyticsFeature.trackEvent. Every AnalyticsEvents method goes through channelEvent, so each
 * event it sends starts with the same five channel keys and adds its own extras after them.
 */
package analytics

import o.AnalyticsFeature
import o.ChatWindowEvent
import o.trackEvent

// The chat window's events as the helper's *Lambda classes send them, and their values. Each takes
// the event name and property keys of the same event in the tree (app.MessageReportInitiatedEvent,
// o.UrlClicked, o.GroupUnmutedEvent, app.GroupMutedEvent, o.ChatImageUploadInitiatedEvent); the rest follow
// o/SendbirdChatEvents.kt: a property is keyed by the argument's name. Null values are left out.

class ChannelUrl(val value: String)
/**
 * Each wrapper holds one value that an event constructor reads through .value. Separate types stop
 * arguments of the same primitive type, such as OtherUserId and SenderId (both Long), from being
 * swapped at a call.
 */
class ChannelType(val value: String)
class ChannelMemberCount(val value: Int)
class OtherUserId(val value: Long)
class OperatorFlag(val value: Boolean)
class SenderId(val value: Long)
class MessageTypeElement(val value: String)
class Selection(val value: String)
class Url(val value: String)
class Source(val value: String)
class IsGroup(val value: Boolean)
class IsInternalUrl(val value: Boolean)

/**
 * The event goes out as MessageReportInitiated, not under the class name. operatorFlag is sent
 * under isAdmin and channelType under channel_custom_type.
 */
class MessageReportedEvent(
    channelUrl: ChannelUrl, channelType: ChannelType, channelMemberCount: ChannelMemberCount,
    messageType: MessageTypeElement, otherUserId: OtherUserId, operatorFlag: OperatorFlag, senderId: SenderId
) : ChatWindowEvent(
    "MessageReportInitiated", "channelUrl" to channelUrl.value, "channel_custom_type" to channelType.value,
    "channel_member_count" to channelMemberCount.value, "isAdmin" to operatorFlag.value,
    "messageType" to messageType.value, "other_user_id" to otherUserId.value, "senderId" to senderId.value
)

/**
 * Sends only three keys, with no member count, channel type or admin flag.
 */
class GroupAdminChangedEvent(channelUrl: ChannelUrl, otherUserId: OtherUserId, selection: Selection) : ChatWindowEvent(
    "GroupAdminChanged", "channelUrl" to channelUrl.value, "other_user_id" to otherUserId.value,
    "selection" to selection.value
)

/**
 * The pairs follow a different order from the parameters, with isInternalUrl last. operatorFlag is
 * sent as isAdmin.
 */
class UrlClickEvent(
    url: Url, source: Source, isGroup: IsGroup, isInternalUrl: IsInternalUrl, otherUserId: OtherUserId,
    channelType: ChannelType, channelMemberCount: ChannelMemberCount, channelUrl: ChannelUrl, operatorFlag: OperatorFlag
) : ChatWindowEvent(
    "UrlClicked", "channelUrl" to channelUrl.value, "channel_custom_type" to channelType.value,
    "channel_member_count" to channelMemberCount.value, "isAdmin" to operatorFlag.value, "isGroup" to isGroup.value,
    "other_user_id" to otherUserId.value, "source" to source.value, "url" to url.value,
    "isInternalUrl" to isInternalUrl.value
)

/** The chat window's events that the lambdas send from plain values. */
object AnalyticsEvents {
    // Puts the five shared channel pairs first and spreads more after them. Every channel argument
    // is nullable, so callers with partial channel data, such as trackMessageCta, can pass null.
    private fun channelEvent(
        name: String, channelUrl: String?, channelType: String?, memberCount: Int?, isAdmin: Boolean?,
        otherUserId: Long?, vararg more: Pair<String, Any?>
    ) = ChatWindowEvent(
        name, "channelUrl" to channelUrl, "channel_custom_type" to channelType, "channel_member_count" to memberCount,
        "isAdmin" to isAdmin, "other_user_id" to otherUserId, *more
    )

    // previousPage is sent under source. Example: trackMuteEnabled(feature, "group", 5, url, true,
    // "chat", null) sends GroupMuted with channel_member_count 5, isAdmin true, source "chat" and
    // a null other_user_id.
    fun trackMuteEnabled(
        feature: AnalyticsFeature, channelType: String, channelMemberCount: Int, channelUrl: String, isAdmin: Boolean,
        previousPage: String, otherUserId: Long?
    ) = feature.trackEvent(
        channelEvent("GroupMuted", channelUrl, channelType, channelMemberCount, isAdmin, otherUserId, "source" to previousPage)
    )

    // Same payload as trackMuteEnabled; only the event name, GroupUnmuted, differs.
    fun trackMuteDisabled(
        feature: AnalyticsFeature, channelType: String, channelMemberCount: Int, channelUrl: String, isAdmin: Boolean,
        previousPage: String, otherUserId: Long?
    ) = feature.trackEvent(
        channelEvent("GroupUnmuted", channelUrl, channelType, channelMemberCount, isAdmin, otherUserId, "source" to previousPage)
    )

    // otherUserId is required here, unlike in the mute methods. memberCount comes before
    // channelUrl in the parameters, so the call reorders them to fit channelEvent.
    fun trackImageUploadInitiated(
        feature: AnalyticsFeature, channelType: String, memberCount: Int, channelUrl: String, isAdmin: Boolean,
        otherUserId: Long, previousPage: String
    ) = feature.trackEvent(
        channelEvent("ChatImageUploadInitiated", channelUrl, channelType, memberCount, isAdmin, otherUserId, "source" to previousPage)
    )

    // Seven extra keys follow the channel pairs. Only channelMemberCount, channelUrl, isAdmin and
    // channelType may be null; every other argument is required.
    fun trackMessageCta(
        feature: AnalyticsFeature, elementName: String, elementValue: String, otherUserId: Long, channelMemberCount: Int?,
        channelUrl: String?, isAdmin: Boolean?, page: String, prevPage: String, userRelation: String, action: String,
        reportingPage: String, channelType: String?
    ) = feature.trackEvent(
        channelEvent(
            "MessageCtaClicked", channelUrl, channelType, channelMemberCount, isAdmin, otherUserId,
            "elementName" to elementName, "elementValue" to elementValue, "page" to page, "prevPage" to prevPage,
            "userRelation" to userRelation, "action" to action, "reportingPage" to reportingPage
        )
    )
}
