/*
 * Builds the chat window's analytics events in two ways. Most are ChatWindowEvent subclasses whose
 * constructors unwrap one-field Param classes into named key/value pairs. The rest are functions
 * that build a typed event class and wrap it in TypedChatEvent, so every event reaches the tracker
 * as a TrackableEvent. ChannelSourceEvent factors out the five channel properties many events
 * share, and the typed builders convert values where the typed classes take text: a member count
 * of 12 becomes ChannelMemberCount("12"), and ChatClosedEvent's Int error becomes a Long
 * OtherUserId. Nothing is sent here; callers pass the result to AnalyticsFeature.trackEvent.
 */
package o

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

// The chat window's analytics events, as ChatEventHelper builds them, and their values. Where the
// tree holds the same event (a built o/ or app/ event class, a listed one, or the helper's
// *Lambda/Track* classes), its event name and property keys are used; the rest follow SendbirdChatEvents.kt: the event is named
// after its class without "Event", each property after the helper's argument name, and the
// channel's common properties take the keys that addCommonProperties uses. Null values are left out.

private const val CHANNEL_URL = "channelUrl"
/**
 * These snake_case keys are the same ones ChatImageUploadInitiatedEvent writes, so both kinds of
 * event report these fields under one name.
 */
private const val CHANNEL_TYPE = "channel_custom_type"
private const val MEMBER_COUNT = "channel_member_count"
private const val IS_ADMIN = "isAdmin"
private const val OTHER_USER_ID = "other_user_id"

/** A chat window event: its name and its properties, those with a null value left out. */
open class ChatWindowEvent(private val name: String, vararg properties: Pair<String, Any?>) : TrackableEvent {
    /**
     * Nulls are filtered out before toMap, and toMap keeps the last pair for a repeated key. So a
     * null later pair does not erase an earlier value: ("source" to "a", "source" to null) gives
     * {source=a}, while ("source" to "a", "source" to "b") gives {source=b}. The map is built
     * once, here, and keeps the pairs' order.
     */
    private val properties: Map<String, Any?> = properties.filter { it.second != null }.toMap()

    override fun getEventName() = name

    /**
     * Returns the same map built at construction on every call.
     */
    override fun getProperties(): Map<String, Any?> = properties
}

/** A built typed event (o.AnalyticsEvent) sent through the tracker: its "eventName" names it. */
class TypedChatEvent(private val event: AnalyticsEvent) : TrackableEvent {
    /**
     * The name is read back out of the typed event's own map. If that map has no eventName key,
     * Kotlin's toString on null yields the text null.
     */
    override fun getEventName() = event.properties["eventName"].toString()

    /**
     * Subtracting a key returns a new map without it, so the name is not sent twice and the typed
     * event's own map is left as it was.
     */
    override fun getProperties(): Map<String, Any?> = event.properties - "eventName"
}

/** Sends a typed event; the form that names its argument. */
fun AnalyticsFeature.trackEvent(event: TrackableEvent) = trackEvent(event, *emptyArray())

/**
 * Each Param class wraps one value, so arguments that share a primitive type cannot be passed in
 * each other's place. The events below read only .value.
 */
class ChannelUrlParam(val value: String)
class ChannelUrlArrayParam(val value: String)
class ChannelTypeParam(val value: String)
class MemberCountParam(val value: Int)
class KeyFrameParam(val value: String)
class TransitionTypeParam(val value: Boolean)
class UserOperatorParam(val value: String)
class OpponentUserIdParam(val value: Long)
class ChatClosedErrorParam(val value: Int)
class FlowParam(val value: String)
class MediaTypeParam(val value: String)
class ParentSenderIdParam(val value: Long)
class ParentMessageTypeParam(val value: String)
class SourceParam(val value: String)
class SourceWeightParam(val value: String)
class SentMessageIdParam(val value: Long)
class UrlParam(val value: String)
class ContestChatTypeParam(val value: String)
class MessageTypeParam(val value: String)
class LengthParam(val value: Int)
class HasReplyParam(val value: Boolean)
class ContestIdParam(val value: Long)
class MessageTextParam(val value: String)
class StatusParam(val value: String)
class ExitPopUpParam(val value: Boolean)
class ProfilePicParam(val value: Boolean)
class MutedParam(val value: Boolean)
class NumberOfMessagesParam(val value: Int)
class DurationParam(val value: Long)
class SelectionParam(val value: String)
class SelectedValueParam(val value: String)
class ReasonParam(val value: Long)
class ContestTypeParam(val value: String)
class HttpCodeParam(val value: Int)
class HttpCodeStringParam(val value: String)
class MessageParam(val value: String)
class GiphyMediaIdParam(val value: String)
class SystemTypeParam(val value: String)
class SearchKeywordParam(val value: String)
class ResultCountParam(val value: Int)
class SearchTypeParam(val value: String)
class RankParam(val value: Int)
class GlStatusParam(val value: String)
class RankChangeParam(val value: String)
class TourIdParam(val value: Int)
class SlotPositionParam(val value: Int)
class SlotsFilledParam(val value: Int)
class ViewAllLoadedParam(val value: Boolean)
class MessageIdParam(val value: Long)
class SenderIdParam(val value: Long)
class ReactionCountParam(val value: Int)
class NewReactionParam(val value: String)
class PrevReactionParam(val value: String)

/** The message's type as the chat's events report it: image, url (a link not masked), text or "". */
private fun messageTypeOf(message: IMessage) = when {
    // FileMessage is tested first, so a file message reports image whatever else it holds.
    message is FileMessage -> "image"
    // The == false comparison treats a null text as not matching. A TextMessage with a preview but
    // no text falls through to text, and so does one whose text contains four asterisks.
    message is TextMessage && message.linkPreview != null && message.message?.contains("****") == false -> "url"
    // Any message that is neither a FileMessage nor a TextMessage gets the empty string.
    message is TextMessage -> "text"
    else -> ""
}

/**
 * Of the arguments, only mediaType may be null, and then media_type is left out of the map.
 */
class ReplyInitiatedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    flow: FlowParam, isAdmin: TransitionTypeParam, mediaType: MediaTypeParam?, otherUserId: OtherUserId,
    parentSenderId: ParentSenderIdParam, parentMessageType: ParentMessageTypeParam, source: SourceParam
) : ChatWindowEvent(
    "MessageReplyInitiated", CHANNEL_URL to channelUrl.value, CHANNEL_TYPE to channelType.value,
    MEMBER_COUNT to memberCount.value, "flow" to flow.value, IS_ADMIN to isAdmin.value,
    "media_type" to mediaType?.value, OTHER_USER_ID to otherUserId.value,
    "parentMessageSenderId" to parentSenderId.value, "parentMessageType" to parentMessageType.value,
    "source" to source.value
)

/**
 * Takes the message itself and derives messageType through messageTypeOf. A null channelUrl drops
 * the channelUrl key rather than failing.
 */
class ReportInitiatedEvent(message: IMessage, channelUrl: String?, isBlocked: Boolean) : ChatWindowEvent(
    "MessageReportInitiated", CHANNEL_URL to channelUrl, "messageType" to messageTypeOf(message),
    "senderId" to message.senderId, "isBlocked" to isBlocked
)

/**
 * source is required, and channelUrl may be null.
 */
class CommunityGuidelinesEvent(source: String, channelUrl: String?) :
    ChatWindowEvent("CommunityGuidelinesOpened", "source" to source, CHANNEL_URL to channelUrl)

/**
 * Uses the same derived messageType and senderId as the report start event, with the chosen reason
 * sent under ReportCategory.
 */
class MessageReportedEvent(message: IMessage, channelUrl: String?, reason: String, isBlocked: Boolean) : ChatWindowEvent(
    "MessageReported", "ReportCategory" to reason, CHANNEL_URL to channelUrl,
    "messageType" to messageTypeOf(message), "senderId" to message.senderId, "isBlocked" to isBlocked
)

/**
 * Same keys as MessageReportedEvent except isBlocked.
 */
class ReportCategorySelectedEvent(message: IMessage, channelUrl: String?, reason: String) : ChatWindowEvent(
    "ReportCategorySelected", "ReportCategory" to reason, CHANNEL_URL to channelUrl,
    "messageType" to messageTypeOf(message), "senderId" to message.senderId
)

/**
 * Six arguments are nullable: isAdmin, otherUserId, contestId and the three parent fields. Each
 * one passed as null drops its key. length is sent as message_length, hasReply as isReply, and
 * messageText under parentMessage.
 */
class MessageSentEvent(
    messageId: SentMessageIdParam, channelUrl: ChannelUrlParam, isAdmin: TransitionTypeParam?,
    memberCount: MemberCountParam, channelType: ChannelTypeParam, otherUserId: OtherUserId?, url: UrlParam,
    source: SourceParam, contestChatType: ContestChatTypeParam, messageType: MessageTypeParam, length: LengthParam,
    mediaType: MediaTypeParam, hasReply: HasReplyParam, contestId: ContestIdParam?,
    parentSenderId: ParentSenderIdParam?, parentMessageType: ParentMessageTypeParam?, messageText: MessageTextParam?
) : ChatWindowEvent(
    "MessageSent", "MessageId" to messageId.value, CHANNEL_URL to channelUrl.value, IS_ADMIN to isAdmin?.value,
    MEMBER_COUNT to memberCount.value, CHANNEL_TYPE to channelType.value, OTHER_USER_ID to otherUserId?.value,
    "url" to url.value, "source" to source.value, "ContestChatType" to contestChatType.value,
    "messageType" to messageType.value, "message_length" to length.value, "media_type" to mediaType.value,
    "isReply" to hasReply.value, "contestId" to contestId?.value, "parentMessageSenderId" to parentSenderId?.value,
    "parentMessageType" to parentMessageType?.value, "parentMessage" to messageText?.value
)

/** The built app.ChatOpenedEvent from the helper's values; sourceWeight goes in its screen. */
fun ChatOpenedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    contestId: ContestIdParam?, status: StatusParam, exitPopUp: ExitPopUpParam, hasProfilePic: ProfilePicParam,
    isAdmin: TransitionTypeParam, muted: MutedParam, otherUserId: OtherUserId?, sourceWeight: SourceWeightParam,
    source: SourceParam
): TrackableEvent = TypedChatEvent(
    app.ChatOpenedEvent(
        ChannelUrl(channelUrl.value), ChannelCustomType(channelType.value),
        ChannelMemberCount(memberCount.value.toString()), contestId?.let { ContestId(it.value) },
        ExitPopUpShown(exitPopUp.value), app.HasProfilePicture(hasProfilePic.value), IsAdmin(isAdmin.value),
        app.IsUserMuted(muted.value), otherUserId, app.Screen(sourceWeight.value), app.Source(source.value),
        app.Status(status.value)
    )
)

/** The built ChatClosedEvent from the helper's values; error carries the opponent's id. */
fun ChatClosedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, numberOfMessagesSent: NumberOfMessagesParam,
    duration: DurationParam, status: StatusParam, selection: SelectionParam, error: ChatClosedErrorParam?,
    source: SourceParam
): TrackableEvent = TypedChatEvent(
    ChatClosedEvent(
        ChannelUrl(channelUrl.value), ChannelCustomType(channelType.value), MessageCount(numberOfMessagesSent.value),
        error?.let { OtherUserId(it.value.toLong()) }, Selection(selection.value), common.EventSource(source.value),
        ChatStatus(status.value), TimeSpent(duration.value)
    )
)

/**
 * otherUserId is an OpponentUserIdParam here and may be null, in which case its key is dropped.
 */
class ChatOpenFailedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, otherUserId: OpponentUserIdParam?, source: SourceParam
) : ChatWindowEvent(
    "ChatOpenFailed", CHANNEL_URL to channelUrl.value, CHANNEL_TYPE to channelType.value,
    MEMBER_COUNT to memberCount.value, IS_ADMIN to isAdmin.value, "otheer_user_id" to otherUserId?.value,
    "source" to source.value
)

/**
 * The sender's id is sent as an Int under useridviewed.
 */
class ProfilePictureClickedEvent(source: String, senderId: Int, channelUrl: String?) :
    ChatWindowEvent("ProfilePictureClicked", "source" to source, "useridviewed" to senderId, CHANNEL_URL to channelUrl)

/**
 * Same event name as ChatImageUploadInitiatedEvent's map, but only channelUrl and source are sent,
 * and a null channelUrl is dropped here rather than rejected.
 */
class ImageUploadInitiatedEvent(source: String, channelUrl: String?) :
    ChatWindowEvent("ChatImageUploadInitiated", CHANNEL_URL to channelUrl, "source" to source)

/** An event with the channel's common properties (url, type, member count, admin, other user) and a source. */
open class ChannelSourceEvent(
    name: String, channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, otherUserId: OtherUserId?, vararg more: Pair<String, Any?>
) : ChatWindowEvent(
    name, CHANNEL_URL to channelUrl.value, CHANNEL_TYPE to channelType.value, MEMBER_COUNT to memberCount.value,
    IS_ADMIN to isAdmin.value, OTHER_USER_ID to otherUserId?.value, *more
)

/**
 * source is passed through more, after the five common pairs. Because ChatWindowEvent keeps the
 * last pair for a key, a more pair that reused a common key would replace it.
 */
class ChatImageModeratedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, otherUserId: OtherUserId, source: SourceParam
) : ChannelSourceEvent("ChatImageModerated", channelUrl, channelType, memberCount, isAdmin, otherUserId, "source" to source.value)

/**
 * Passes null for the other user, so ImageOpened never carries other_user_id. reason is a Long.
 */
class ImageOpenedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, reason: ReasonParam
) : ChannelSourceEvent("ImageOpened", channelUrl, channelType, memberCount, isAdmin, null, "reason" to reason.value)

/**
 * Same shape as ChatImageModeratedEvent; only the event name differs.
 */
class ImageUploadFailedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, otherUserId: OtherUserId, source: SourceParam
) : ChannelSourceEvent("ImageUploadFailed", channelUrl, channelType, memberCount, isAdmin, otherUserId, "source" to source.value)

/**
 * channels is a single string in a ChannelUrlArrayParam and is sent as is.
 */
class ContestTypeSelectedEvent(channels: ChannelUrlArrayParam, contestType: ContestTypeParam, source: SourceParam) :
    ChatWindowEvent("ContestTypeSelected", "channels" to channels.value, "contestType" to contestType.value, "source" to source.value)

/**
 * Takes its arguments in a different order from ChannelSourceEvent, with channelType first and
 * channelUrl last, and reorders them in the super call. Callers must follow this class's order.
 */
class JumpToBottomEvent(
    channelType: ChannelTypeParam, otherUserId: OtherUserId, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, channelUrl: ChannelUrlParam
) : ChannelSourceEvent("JumpToBottomClicked", channelUrl, channelType, memberCount, isAdmin, otherUserId)

/**
 * httpCode is an Int here and is sent as errorCode, while LoadFailedEvent sends a string code
 * under the same key.
 */
class SendFailedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam, httpCode: HttpCodeParam,
    message: MessageParam, isAdmin: TransitionTypeParam, otherUserId: OtherUserId
) : ChannelSourceEvent(
    "MessageSendingFailed", channelUrl, channelType, memberCount, isAdmin, otherUserId,
    "errorCode" to httpCode.value, "errorMessage" to message.value
)

/**
 * isAdmin comes last among the arguments but still goes through the common admin pair.
 */
class LoadFailedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam, otherUserId: OtherUserId,
    httpCode: HttpCodeStringParam, message: MessageParam, isAdmin: TransitionTypeParam
) : ChannelSourceEvent(
    "MessageListLoadFailed", channelUrl, channelType, memberCount, isAdmin, otherUserId,
    "errorCode" to httpCode.value, "errorMessage" to message.value
)

/**
 * Only channelUrl is required. Type, count and admin may be null, and each null one drops its key.
 */
class GroupOpenFailedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam?, memberCount: MemberCountParam?,
    isAdmin: TransitionTypeParam?, message: MessageParam, httpCode: HttpCodeStringParam
) : ChatWindowEvent(
    "GroupOpenFailed", CHANNEL_URL to channelUrl.value, CHANNEL_TYPE to channelType?.value,
    MEMBER_COUNT to memberCount?.value, IS_ADMIN to isAdmin?.value, "errorCode" to httpCode.value,
    "errorMessage" to message.value
)

/**
 * Even channelUrl may be null here. Only errorCode and errorMessage are always present.
 */
class MuteFailedEvent(
    channelUrl: ChannelUrlParam?, channelType: ChannelTypeParam?, memberCount: MemberCountParam?,
    isAdmin: TransitionTypeParam?, message: MessageParam, httpCode: HttpCodeStringParam
) : ChatWindowEvent(
    "GroupMuteFailed", CHANNEL_URL to channelUrl?.value, CHANNEL_TYPE to channelType?.value,
    MEMBER_COUNT to memberCount?.value, IS_ADMIN to isAdmin?.value, "errorCode" to httpCode.value,
    "errorMessage" to message.value
)

/**
 * channel_member_count is filled from a KeyFrameParam and isadmin from a UserOperatorParam, both
 * strings, and the selection goes under value. Every key but value may be dropped when its
 * argument is null.
 */
class ExitGroupPopUpEvent(
    channelUrl: ChannelUrlArrayParam?, channelType: ChannelTypeParam?, memberCount: KeyFrameParam?,
    isAdmin: UserOperatorParam?, selectedValue: SelectedValueParam
) : ChatWindowEvent(
    "ExitGroupPopUpClicked", "channelurl" to channelUrl?.value, CHANNEL_TYPE to channelType?.value,
    MEMBER_COUNT to memberCount?.value, "isadmin" to isAdmin?.value, "value" to selectedValue.value
)

/**
 * Reorders its arguments into ChannelSourceEvent's order, as JumpToBottomEvent does.
 */
class ExitBlockConfirmedEvent(
    channelType: ChannelTypeParam, memberCount: MemberCountParam, isAdmin: TransitionTypeParam,
    otherUserId: OtherUserId, channelUrl: ChannelUrlParam
) : ChannelSourceEvent("ExitBlockConfirmed", channelUrl, channelType, memberCount, isAdmin, otherUserId)

class ExitPopupCanceledEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, otherUserId: OtherUserId
) : ChannelSourceEvent("ExitPopupCanceled", channelUrl, channelType, memberCount, isAdmin, otherUserId)

/**
 * Carries only the five common properties.
 */
class MediaSelectorOpenedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, otherUserId: OtherUserId
) : ChannelSourceEvent("MediaSelectorOpened", channelUrl, channelType, memberCount, isAdmin, otherUserId)

/**
 * Adds media_type and giphy_media_id after the common pairs.
 */
class AutoPlayTriggeredEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, otherUserId: OtherUserId, mediaType: MediaTypeParam, giphyMediaId: GiphyMediaIdParam
) : ChannelSourceEvent(
    "MediaAutoPlayTriggered", channelUrl, channelType, memberCount, isAdmin, otherUserId,
    "media_type" to mediaType.value, "giphy_media_id" to giphyMediaId.value
)

/**
 * Passes null for the other user. type carries the system message's type string.
 */
class SystemMessageCtaEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam,
    isAdmin: TransitionTypeParam, source: SourceParam, type: SystemTypeParam
) : ChannelSourceEvent(
    "SystemMessageCta", channelUrl, channelType, memberCount, isAdmin, null,
    "source" to source.value, "type" to type.value
)

/**
 * channel_member_count comes from a KeyFrameParam string here rather than a MemberCountParam Int,
 * so that key's value type differs from other events.
 */
class SearchTagEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: KeyFrameParam, isAdmin: TransitionTypeParam,
    searchKeyword: SearchKeywordParam, mediaType: MediaTypeParam, resultCount: ResultCountParam, searchType: SearchTypeParam
) : ChatWindowEvent(
    "SearchTagSelected", CHANNEL_URL to channelUrl.value, CHANNEL_TYPE to channelType.value,
    MEMBER_COUNT to memberCount.value, IS_ADMIN to isAdmin.value, "media_type" to mediaType.value,
    "search_keyword" to searchKeyword.value, "search_result_count" to resultCount.value,
    "search_type" to searchType.value
)

/**
 * Only channelUrl may be null; url, isPreview and source are always sent.
 */
class UrlClickEvent(url: String, isPreview: Boolean, source: String, channelUrl: String?) :
    ChatWindowEvent("UrlClicked", "url" to url, "isPreview" to isPreview, "source" to source, CHANNEL_URL to channelUrl)

class FullProfileEvent(source: String, channelUrl: String?) :
    ChatWindowEvent("DmProfileInteracted", "source" to source, CHANNEL_URL to channelUrl)

class MuteEvent(canView: Boolean, channelUrl: String?) :
    ChatWindowEvent("Mute", "canView" to canView, CHANNEL_URL to channelUrl)

/**
 * Passes null for the other user and adds seven leaderboard pairs after the common ones.
 * rankChange is sent under rank_progress and glStatus under group_leaderboard_status.
 */
class LeaderboardButtonClickedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, memberCount: MemberCountParam, rank: RankParam,
    glStatus: GlStatusParam, isAdmin: TransitionTypeParam, rankChange: RankChangeParam, tourId: TourIdParam,
    selection: SelectionParam, slotPosition: SlotPositionParam, source: SourceParam
) : ChannelSourceEvent(
    "GroupLeaderboardButtonClicked", channelUrl, channelType, memberCount, isAdmin, null,
    "group_leaderboard_rank" to rank.value, "group_leaderboard_status" to glStatus.value,
    "rank_progress" to rankChange.value, "tour_id" to tourId.value, "selection" to selection.value,
    "slotPosition" to slotPosition.value, "source" to source.value
)

/** The built PodiumClickedEvent from the helper's values. */
fun PodiumClickedEvent(channelUrl: ChannelUrlParam, memberCount: MemberCountParam): TrackableEvent =
    TypedChatEvent(PodiumClickedEvent(ChannelUrl(channelUrl.value), ChannelMemberCount(memberCount.value.toString())))

/**
 * Sends the member count as an Int, whereas the PodiumClickedEvent builder turns the same value
 * into a string.
 */
class ViewAllClickedEvent(channelUrl: ChannelUrlParam, memberCount: MemberCountParam) :
    ChatWindowEvent("ViewAllClicked", CHANNEL_URL to channelUrl.value, MEMBER_COUNT to memberCount.value)

class ScrolledEvent(channelUrl: ChannelUrlParam, memberCount: MemberCountParam) :
    ChatWindowEvent("GLBandScrolled", CHANNEL_URL to channelUrl.value, MEMBER_COUNT to memberCount.value)

class GlBandLoadedEvent(channelUrl: ChannelUrlParam, slotsFilled: SlotsFilledParam, viewAllLoaded: ViewAllLoadedParam) :
    ChatWindowEvent(
        "GLBandLoaded", CHANNEL_URL to channelUrl.value, "noOfSlotsFilled" to slotsFilled.value,
        "viewAllLoaded" to viewAllLoaded.value
    )

/**
 * connectionStatus takes the status's rawValue, and a null status drops the key.
 */
class MessageCtaClickedEvent(status: MyConnectionStatus?, flow: String, channelUrl: String?) :
    ChatWindowEvent("MessageCtaClicked", "connectionStatus" to status?.rawValue, "flow" to flow, CHANNEL_URL to channelUrl)

/**
 * The event name has spaces and capitals. hasCards is nullable and is left out when null.
 */
class CreateContestButtonTappedEvent(source: String, channelUrl: String?, hasCards: Boolean?) :
    ChatWindowEvent("Create a Contest Button Tapped", "source" to source, CHANNEL_URL to channelUrl, "hasCards" to hasCards)

/**
 * otherUserId arrives here as a String rather than an OtherUserId and is sent under other_user_id.
 */
class GroupAdminChangedEvent(otherUserId: String, channelUrl: String?, selectedValue: String) :
    ChatWindowEvent("GroupAdminChanged", OTHER_USER_ID to otherUserId, CHANNEL_URL to channelUrl, "selection" to selectedValue)

/** The built GroupAdminFlowErrorEvent from the helper's values. */
fun GroupAdminFlowErrorEvent(
    channelUrl: ChannelUrlParam, httpCode: HttpCodeParam, message: MessageParam, otherUserId: OtherUserId,
    selection: SelectionParam, source: SourceParam
): TrackableEvent = TypedChatEvent(
    GroupAdminFlowErrorEvent(
        ChannelUrl(channelUrl.value), ErrorCode(httpCode.value), ErrorMessage(message.value), otherUserId,
        Selection(selection.value), app.Source(source.value)
    )
)

/** The built MessageLongPressEvent from the helper's values. */
fun MessageLongPressEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, otherUserId: OtherUserId, messageType: MessageTypeParam,
    senderId: SenderIdParam, isAdmin: TransitionTypeParam, memberCount: MemberCountParam, messageId: MessageIdParam
): TrackableEvent = TypedChatEvent(
    MessageLongPressEvent(
        ChannelUrl(channelUrl.value), ChannelCustomType(channelType.value),
        ChannelMemberCount(memberCount.value.toString()), IsAdmin(isAdmin.value), MessageId(messageId.value.toString()),
        MessageType(messageType.value), otherUserId, SenderId(senderId.value.toString())
    )
)

/**
 * Passes null for the other user. messageId and senderId are sent as Longs, while the
 * MessageLongPressEvent builder turns them into strings.
 */
class MessageDoubleTappedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, messageType: MessageTypeParam, messageId: MessageIdParam,
    senderId: SenderIdParam, isAdmin: TransitionTypeParam, memberCount: MemberCountParam
) : ChannelSourceEvent(
    "MessageDoubleTapped", channelUrl, channelType, memberCount, isAdmin, null,
    "messageId" to messageId.value, "messageType" to messageType.value, "senderId" to senderId.value
)

/**
 * Not a ChannelSourceEvent: it sends isAdmin but no channel type, member count or other user.
 */
class ReactionSelectedEvent(
    channelUrl: ChannelUrlParam, messageType: MessageTypeParam, messageId: MessageIdParam, senderId: SenderIdParam,
    isAdmin: TransitionTypeParam, newReactionId: ReactionId
) : ChatWindowEvent(
    "ReactionSelected", CHANNEL_URL to channelUrl.value, "messageType" to messageType.value,
    "messageId" to messageId.value, "senderId" to senderId.value, IS_ADMIN to isAdmin.value,
    "newReactionId" to newReactionId.value()
)

class ReactionMenuDismissedEvent(channelUrl: ChannelUrlParam) :
    ChatWindowEvent("ReactionMenuDismissed", CHANNEL_URL to channelUrl.value)

/**
 * Added and removed events carry the same keys. The reaction count comes from the caller and is
 * not worked out here.
 */
class ReactionAddedEvent(
    channelUrl: ChannelUrlParam, messageId: MessageIdParam, totalCount: ReactionCountParam, newReactionId: ReactionId,
    senderId: SenderIdParam, source: SourceParam
) : ChatWindowEvent(
    "ChatReactionAdded", CHANNEL_URL to channelUrl.value, "messageId" to messageId.value,
    "reactionCount" to totalCount.value, "reactionId" to newReactionId.value(), "senderId" to senderId.value,
    "source" to source.value
)

class ReactionRemovedEvent(
    channelUrl: ChannelUrlParam, messageId: MessageIdParam, totalCount: ReactionCountParam, removedReactionId: ReactionId,
    senderId: SenderIdParam, source: SourceParam
) : ChatWindowEvent(
    "ChatReactionRemoved", CHANNEL_URL to channelUrl.value, "messageId" to messageId.value,
    "reactionCount" to totalCount.value, "reactionId" to removedReactionId.value(), "senderId" to senderId.value,
    "source" to source.value
)

/**
 * Unlike the other reaction events, the new and previous ids come as plain strings in
 * NewReactionParam and PrevReactionParam rather than as ReactionId.
 */
class ReactionEditedEvent(
    channelUrl: ChannelUrlParam, messageId: MessageIdParam, newReactionId: NewReactionParam, senderId: SenderIdParam,
    lastReactionId: PrevReactionParam, source: SourceParam
) : ChatWindowEvent(
    "ChatReactionEdited", CHANNEL_URL to channelUrl.value, "messageId" to messageId.value,
    "newReactionId" to newReactionId.value, "previousReactionId" to lastReactionId.value,
    "senderId" to senderId.value, "source" to source.value
)

/**
 * errorCode is sent as an Int, and the failed reaction's id is read through ReactionId.value().
 */
class ReactionFailedEvent(
    channelUrl: ChannelUrlParam, messageId: MessageIdParam, selection: SelectionParam, source: SourceParam,
    reactionId: ReactionId, httpCode: HttpCodeParam, message: MessageParam
) : ChatWindowEvent(
    "ChatReactionFailed", CHANNEL_URL to channelUrl.value, "errorCode" to httpCode.value,
    "errorMessage" to message.value, "messageId" to messageId.value, "reactionId" to reactionId.value(),
    "selection" to selection.value, "source" to source.value
)

class ReactionLongPressEvent(channelUrl: ChannelUrlParam, messageId: MessageIdParam, senderId: SenderIdParam) :
    ChatWindowEvent(
        "ChatReactionLongPress", CHANNEL_URL to channelUrl.value, "messageId" to messageId.value,
        "senderId" to senderId.value
    )

/** The built MessageCopiedEvent from the helper's values. */
fun MessageCopiedEvent(
    channelUrl: ChannelUrlParam, channelType: ChannelTypeParam, isAdmin: TransitionTypeParam, memberCount: MemberCountParam,
    otherUserId: OtherUserId, senderId: SenderIdParam, messageType: MessageTypeParam
): TrackableEvent = TypedChatEvent(
    MessageCopiedEvent(
        ChannelUrl(channelUrl.value), ChannelCustomType(channelType.value),
        ChannelMemberCount(memberCount.value.toString()), AdminFlag(isAdmin.value), MessageType(messageType.value),
        otherUserId, SenderId(senderId.value.toString())
    )
)

/** The built ReportCategoryEvent from the report action's values. */
fun ReportCategoryEvent(
    candidateReason: core.ReportReason, chatUrl: core.ChannelUrl, messageType: core.MessageType,
    channelType: core.ChannelType, senderID: core.SenderId
): TrackableEvent = TypedChatEvent(
    ReportCategoryEvent(
        ReportCategorySource(candidateReason.value), ChannelUrlSource(chatUrl.value),
        ChannelCustomTypeSource(channelType.value), MessageTypeSource(messageType.value), SenderIdSource(senderID.value)
    )
)
