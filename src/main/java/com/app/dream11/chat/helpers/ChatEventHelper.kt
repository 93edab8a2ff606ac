/*
 * Turns chat-screen actions (opening and closing a chat, sending, reporting, reactions, media,
 * contest cards, group admin and leaderboard taps) into analytics events and hands them to the
 * AnalyticsFeature given at construction. Nearly every event method reads its channel context from
 * the mutable chatChannel field when it is called, so the caller must assign the current channel
 * first. If it is unset, the event still goes out, with fallback values such as "", -1, 0, false
 * or an absent parameter. Most methods build a typed event inside runBlockForResult and pass it to
 * feature.trackEvent or to one of the log* helpers. A few build a plain NewEvents by chaining
 * addProperty calls instead.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import o.AnalyticsFeature
import o.AutoPlayTriggeredEvent
import o.ChannelTypeParam
import o.ChannelUrlArrayParam
import o.ChannelUrlParam
import o.ChatClosedErrorParam
import o.ChatClosedEvent
import o.ChatImageModeratedEvent
import o.ChatOpenFailedEvent
import o.ChatOpenedEvent
import o.CommunityGuidelinesEvent
import o.ContestChatTypeParam
import o.ContestIdParam
import o.ContestTypeParam
import o.ContestTypeSelectedEvent
import o.CreateContestButtonTappedEvent
import o.DurationParam
import o.ExitBlockConfirmedEvent
import o.ExitGroupPopUpEvent
import o.ExitPopUpParam
import o.ExitPopupCanceledEvent
import o.FlowParam
import o.FullProfileEvent
import o.GiphyMediaIdParam
import o.GlBandLoadedEvent
import o.GlStatusParam
import o.GroupAdminChangedEvent
import o.GroupAdminFlowErrorEvent
import o.GroupOpenFailedEvent
import o.HasReplyParam
import o.HttpCodeParam
import o.HttpCodeStringParam
import o.ImageOpenedEvent
import o.ImageUploadFailedEvent
import o.ImageUploadInitiatedEvent
import o.JumpToBottomEvent
import o.KeyFrameParam
import o.LeaderboardButtonClickedEvent
import o.LengthParam
import o.LoadFailedEvent
import o.MediaSelectorOpenedEvent
import o.MediaTypeParam
import o.MemberCountParam
import o.MessageCopiedEvent
import o.MessageCtaClickedEvent
import o.MessageDoubleTappedEvent
import o.MessageIdParam
import o.MessageLongPressEvent
import o.MessageParam
import o.MessageReportedEvent
import o.MessageSentEvent
import o.MessageTextParam
import o.MessageTypeParam
import o.MuteEvent
import o.MuteFailedEvent
import o.MutedParam
import o.NewReactionParam
import o.NumberOfMessagesParam
import o.OpponentUserIdParam
import o.OtherUserId
import o.ParentMessageTypeParam
import o.ParentSenderIdParam
import o.PodiumClickedEvent
import o.PrevReactionParam
import o.ProfilePicParam
import o.ProfilePictureClickedEvent
import o.RankChangeParam
import o.RankParam
import o.ReactionAddedEvent
import o.ReactionCountParam
import o.ReactionEditedEvent
import o.ReactionFailedEvent
import o.ReactionId
import o.ReactionLongPressEvent
import o.ReactionMenuDismissedEvent
import o.ReactionRemovedEvent
import o.ReactionSelectedEvent
import o.ReasonParam
import o.ReplyInitiatedEvent
import o.ReportCategorySelectedEvent
import o.ReportInitiatedEvent
import o.ResultCountParam
import o.ScrolledEvent
import o.SearchKeywordParam
import o.SearchTagEvent
import o.SearchTypeParam
import o.SelectedValueParam
import o.SelectionParam
import o.SendFailedEvent
import o.SenderIdParam
import o.SentMessageIdParam
import o.SlotPositionParam
import o.SlotsFilledParam
import o.SourceParam
import o.SourceWeightParam
import o.StatusParam
import o.SystemMessageCtaEvent
import o.SystemTypeParam
import o.TourIdParam
import o.TransitionTypeParam
import o.UrlClickEvent
import o.UrlParam
import o.UserOperatorParam
import o.ViewAllClickedEvent
import o.ViewAllLoadedParam
import o.currentTimeMillis
import o.logChatImageUploaded
import o.logConfirmationPopUp
import o.logContestCardClicked
import o.logContestJoinClicked
import o.logFollowClicked
import o.logGroupLeaveInitiated
import o.logGroupParticipantLeft
import o.logGroupShared
import o.logMediaTypeSelected
import o.logMessageRequestInteracted
import o.logUserRemoveInitiated
import o.logUserRemoved
import o.runBlockForResult
import o.sendInvite
import o.timeToStart
import o.toInt
import o.trackEvent
import java.util.concurrent.TimeUnit

/**
 * Holds one AnalyticsFeature and no channel of its own. Each call reads whatever chatChannel holds
 * at that moment, so one instance can serve different channels over time.
 */
class ChatEventHelper(val feature: AnalyticsFeature) {

    /**
     * Shared context for almost every method below. Every read uses safe calls, so null never
     * stops an event from being built; it only swaps real values for fallbacks. Assigning a new
     * channel changes all later events.
     */
    var chatChannel: IChatChannel? = null

    /**
     * Writes channel properties into a caller-owned NewEvents in place. The admin flag is stored
     * as a number via toInt. If chatChannel is null, nothing is added.
     * trackParentMessageClickedEvent relies on this before adding its own keys.
     */
    fun addCommonProperties(event: NewEvents) {
        chatChannel?.run {
            event.addProperty("channelUrl", channelUrl)
                .addProperty("isAdmin", isUserOperator.toInt())
                .addProperty("channel_member_count", memberCount)
                .addProperty("channel_custom_type", channelType)
            // Reads the field again instead of the run receiver. other_user_id is written only for
            // a known non-group channel, and it is written as null when that channel is not an
            // IOneToOneChatChannel or has no opponent.
            if (this@ChatEventHelper.chatChannel?.isGroupChannel == false) {
                val payload = (this@ChatEventHelper.chatChannel as? IOneToOneChatChannel)?.opponent
                event.addProperty("other_user_id", payload?.userId)
            }
        }
    }

    /**
     * Copies the parent message's custom type, its sender id as the raw string, and its media type
     * onto the given event. Values are not converted or defaulted.
     */
    fun addReplyInfo(event: NewEvents, replyMessage: ReplyMessage) {
        event.addProperty("parentMessageType", replyMessage.customType)
            .addProperty("parentMessageSenderId", replyMessage.senderReply.id)
            .addProperty("media_type", replyMessage.mediaType)
    }

    /**
     * Builds ReplyInitiatedEvent from the public getters plus the reply. Fallbacks are "" for url
     * and type, -1 for member count, false for admin and -1L for the other user. The media type
     * parameter is left out when the reply has none.
     */
    fun trackMessageReplyInitiatedEvent(
        replyMessage: ReplyMessage,
        flow: String,
        source: String
    ) = runBlockForResult {
        // parentSenderId is parsed leniently. For example, a sender id of "42" becomes 42L, while
        // "abc" or "" becomes -1L, so a bad id never stops the event.
        feature.trackEvent(event = ReplyInitiatedEvent(
            channelUrl = ChannelUrlParam(getChannelUrl() ?: ""),
            channelType = ChannelTypeParam(getChannelType() ?: ""),
            memberCount = MemberCountParam(getChannelMemberCount() ?: -1),
            flow = FlowParam(flow),
            isAdmin = TransitionTypeParam(isChannelAdmin() ?: false),
            mediaType = replyMessage.mediaType?.let { MediaTypeParam(it) },
            otherUserId = OtherUserId(getOtherUserId() ?: -1L),
            parentSenderId = ParentSenderIdParam(replyMessage.senderReply.id.toLongOrNull() ?: -1L),
            parentMessageType = ParentMessageTypeParam(replyMessage.customType),
            source = SourceParam(source)
        ))
    }

    /**
     * Forwards invite data to sendInvite. The contest id goes through toLongOrNull, so "1234"
     * becomes 1234 and "" becomes -1. entryFee is cut to an Int, so 49.9 becomes 49. The channel
     * url falls back to "" when no channel is set.
     */
    fun sendInviteEvent(
        type: String,
        category: ContestCategory,
        tourId: Int,
        roundId: Int,
        contestId: String,
        startTime: Long,
        screenName: String,
        contestCreationSource: String = "",
        memberCount: Int?,
        entryFee: Double,
    ) = runBlockForResult {
        // The arguments are positional, so their order must match sendInvite's parameter order
        // exactly. The literal "create_contest" and 1 are fixed for every call, and timeToStart
        // turns the raw start time into the value that is sent.
        feature.sendInvite(
            contestId.toLongOrNull() ?: -1L,
            tourId,
            roundId,
            screenName,
            chatChannel?.channelUrl ?: "",
            category.rawValue,
            type,
            "create_contest",
            contestCreationSource,
            1,
            timeToStart(startTime),
            entryFee.toInt(),
            memberCount
        )
    }

    /**
     * Passes the message, the possibly-null channel url and the blocked flag straight into
     * ReportInitiatedEvent, which does its own field mapping.
     */
    fun messageReportInitiatedEvent(message: IMessage, isBlocked: Boolean, source: String) {
        runBlockForResult {
            feature.trackEvent(ReportInitiatedEvent(message, getChannelUrl(), isBlocked))
        }
    }

    /**
     * Takes only the source and the current channel url, which may be null.
     */
    fun trackCommunityGuidelinesOpenedEvent(source: String) = runBlockForResult {
        feature.trackEvent(CommunityGuidelinesEvent(source, getChannelUrl()))
    }

    /**
     * Unlike the other two report methods, this one carries the reason and the blocked flag
     * together.
     */
    fun trackMessageReportedEvent(message: IMessage, reason: String, isBlocked: Boolean) {
        runBlockForResult {
            feature.trackEvent(MessageReportedEvent(message, getChannelUrl(), reason, isBlocked))
        }
    }

    /**
     * ReportCategorySelectedEvent is built from the message, the channel url and the chosen
     * reason.
     */
    fun trackReportCategorySelectedEvent(message: IMessage, reason: String, isBlocked: Boolean) {
        runBlockForResult {
            feature.trackEvent(ReportCategorySelectedEvent(message, getChannelUrl(), reason))
        }
    }

    /**
     * Several fields here are optional rather than defaulted. isAdmin is null without a channel.
     * otherUserId is present only for a one-to-one channel with an opponent id. contestId is
     * present only when it parses. The parent fields are present only for replies. messageText is
     * the reply's text, so it is null when replyMessage is null.
     */
    fun sendMessageSentEvent(
        messageId: Long?, messageType: String, length: Int, url: String?,
        replyMessage: ReplyMessage?, mediaType: String, contestChatType: String, source: String,
        contestId: String?
    ) = runBlockForResult {
        // hasReply is true exactly when replyMessage is non-null. The url falls back to "" and the
        // message id falls back to -1L.
        feature.trackEvent(event = MessageSentEvent(
            messageId = SentMessageIdParam(messageId ?: -1L),
            channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
            isAdmin = chatChannel?.let { TransitionTypeParam(it.isUserOperator) },
            memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
            channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
            otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
                OtherUserId(it.toLong())
            },
            url = UrlParam(url ?: ""),
            source = SourceParam(source),
            contestChatType = ContestChatTypeParam(contestChatType),
            messageType = MessageTypeParam(messageType),
            length = LengthParam(length),
            mediaType = MediaTypeParam(mediaType),
            hasReply = HasReplyParam(replyMessage != null),
            contestId = contestId?.toLongOrNull()?.let { ContestIdParam(it) },
            parentSenderId = replyMessage?.senderReply?.id?.toLongOrNull()
                ?.let { ParentSenderIdParam(it) },
            parentMessageType = replyMessage?.customType?.let { ParentMessageTypeParam(it) },
            messageText = replyMessage?.messageText?.let { MessageTextParam(it) }
        ))
    }

    /**
     * Uses 0 rather than -1 as the member-count fallback. The same source string fills both
     * SourceWeightParam and SourceParam. Mute state comes from isUserMuted, and status defaults to
     * "" when the caller omits it.
     */
    fun trackChatOpenedEvent(
        source: String,
        isExitPopUpShown: Boolean = false,
        hasProfilePic: Boolean,
        contestId: String?,
        status: String = ""
    ) =
        runBlockForResult {
            feature.trackEvent(event = ChatOpenedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: 0),
                contestId = contestId?.toLongOrNull()?.let { ContestIdParam(it) },
                status = StatusParam(status),
                exitPopUp = ExitPopUpParam(isExitPopUpShown),
                hasProfilePic = ProfilePicParam(hasProfilePic),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                muted = MutedParam(chatChannel?.isUserMuted ?: false),
                otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
                    OtherUserId(it.toLong())
                },
                sourceWeight = SourceWeightParam(source),
                source = SourceParam(source)
            ))
        }

    /**
     * Routed to EventTracker.IXTELIN rather than through the default tracker call. It carries no
     * properties.
     */
    fun trackAutomaticContestEvent() = runBlockForResult {
        feature.trackEvent(
            NewEvents("groupAdminIxtelinTagSet"),
            EventTracker.IXTELIN
        )
    }

    /**
     * Duration is the time since chatOpenedTimestamp, converted to whole seconds by truncation.
     * For example, opened at 1_000 ms and closed at 91_500 ms gives 90_500 ms, which is sent as
     * 90. The timestamp must come from the same millisecond clock as currentTimeMillis.
     */
    fun trackChatClosedEvent(
        selection: String, numberOfMessagesSent: Int, chatOpenedTimestamp: Long,
        source: String, status: String = ""
    ) =
        runBlockForResult {
            // This event carries no member count or admin flag, unlike most others here. Status
            // defaults to "" when the caller omits it.
            feature.trackEvent(
                ChatClosedEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                    numberOfMessagesSent = NumberOfMessagesParam(numberOfMessagesSent),
                    duration = DurationParam(
                        TimeUnit.MILLISECONDS.toSeconds(
                            currentTimeMillis() - chatOpenedTimestamp
                        )
                    ),
                    status = StatusParam(status),
                    selection = SelectionParam(selection),
                    error = (chatChannel as? IOneToOneChatChannel)
                        ?.opponent?.userId?.toIntOrNull()?.let {
                            // The opponent id is parsed with toIntOrNull. The parameter is
                            // therefore left out for group channels, missing opponents, and ids
                            // that are non-numeric or larger than 2147483647.
                            ChatClosedErrorParam(it)
                        },
                    source = SourceParam(source)
                )
            )
        }

    /**
     * Same channel fields as the other failure events, with a -1 member-count fallback. Here the
     * opponent id is wrapped in OpponentUserIdParam rather than OtherUserId.
     */
    fun trackChatOpenFailedEvent(source: String) = runBlockForResult {
        feature.trackEvent(event = ChatOpenFailedEvent(
            channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
            channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
            memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
            isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
            otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
                OpponentUserIdParam(it.toLong())
            },
            source = SourceParam(source)
        ))
    }

    /**
     * senderId arrives already as an Int and is passed through unchanged with the source and
     * channel url.
     */
    fun trackProfilePictureClickedEvent(
        source: String,
        senderId: Int
    ) {
        runBlockForResult {
            feature.trackEvent(ProfilePictureClickedEvent(source, senderId, getChannelUrl()))
        }
    }

    /**
     * Carries only the source and the nullable channel url.
     */
    fun trackImageUploadInitiatedEvent(source: String) {
        runBlockForResult {
            feature.trackEvent(ImageUploadInitiatedEvent(source, getChannelUrl()))
        }
    }

    /**
     * Uses the logChatImageUploaded helper with named arguments. The opponent id is parsed
     * leniently, so a group channel, no channel, or a non-numeric id all become -1L.
     */
    fun trackChatImageUploadedEvent(source: String, hasCaption: Boolean) = runBlockForResult {
        logChatImageUploaded(
            analyticsFeature = feature,
            channelUrl = chatChannel?.channelUrl ?: "",
            hasCaption = hasCaption,
            source = source,
            channelType = chatChannel?.channelType ?: "",
            memberCount = chatChannel?.memberCount ?: -1,
            otherUserId = (chatChannel as? IOneToOneChatChannel)
                ?.opponent?.userId?.toLongOrNull() ?: -1L,
            isAdmin = chatChannel?.isUserOperator ?: false
        )
    }

    /**
     * Member count falls back to 0 here. The opponent id is resolved before the event is built and
     * becomes -1 when the channel is not one-to-one.
     */
    fun trackChatImageModeratedEvent(source: String) = runBlockForResult {
        val otherUserId =
            (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                ?.let { it.toLong() }
        // isAdmin is false when no channel is set, so "not admin" and "unknown" look the same in
        // this event.
        feature.trackEvent(event = ChatImageModeratedEvent(
            channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
            channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
            memberCount = MemberCountParam(chatChannel?.memberCount ?: 0),
            isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
            otherUserId = OtherUserId(otherUserId ?: -1),
            source = SourceParam(source)
        ))
    }

    /**
     * The sender id string is parsed and stored in ReasonParam. For example, "77" becomes 77,
     * while null or a non-numeric value becomes -1.
     */
    fun sendImageOpenedEvent(senderId: String?) {
        runBlockForResult {
            feature.trackEvent(ImageOpenedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                reason = ReasonParam(senderId?.toLongOrNull() ?: -1)
            ))
        }
    }

    /**
     * Same shape as trackChatImageModeratedEvent, except that the member-count fallback is -1
     * instead of 0.
     */
    fun trackChatImageUploadFailedEvent(source: String) = runBlockForResult {
        val otherUserId =
            (chatChannel as? IOneToOneChatChannel)
                ?.opponent?.userId?.let { it.toLong() }
        // otherUserId is -1 for group channels and when no channel is set.
        feature.trackEvent(
            event = ImageUploadFailedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                otherUserId = OtherUserId(otherUserId ?: -1),
                source = SourceParam(source)
            )
        )
    }

    /**
     * Same pattern as trackAutomaticContestEvent: a bare tag event sent to IXTELIN only.
     */
    fun trackReactionIxtelinEvent() = runBlockForResult {
        feature.trackEvent(
            NewEvents("ChatReactionIxtelinTagSet"),
            EventTracker.IXTELIN
        )
    }

    /**
     * Takes the url from its argument, not from chatChannel, so it works even when no channel is
     * assigned. A null url is sent as "" inside an array parameter.
     */
    fun trackCreateContestTypeSelected(
        channelUrl: String?,
        type: String,
        source: String
    ) {
        runBlockForResult {
            feature.trackEvent(
                ContestTypeSelectedEvent(
                    channels = ChannelUrlArrayParam(channelUrl ?: ""),
                    contestType = ContestTypeParam(type),
                    source = SourceParam(source)
                )
            )
        }
    }

    /**
     * Builds an untyped NewEvents in category $UNKNOWN. It first adds the shared channel keys
     * through addCommonProperties, then the clicked message type and the parent's custom type and
     * sender id. The sender id stays a raw string here.
     */
    fun trackParentMessageClickedEvent(
        messageType: String,
        replyMessage: ReplyMessage
    ) {
        runBlockForResult {
            feature.trackEvent(
                NewEvents(
                    "ParentMessageClicked",
                    EventCategory.`$UNKNOWN`
                ).apply {
                    // Inside apply, "this" is the new event, so addCommonProperties fills that
                    // same instance before the parent fields are appended.
                    addCommonProperties(this)
                    addProperty("messageType", messageType)
                    addProperty("parentMessageType", replyMessage.customType)
                    addProperty("parentMessageSenderId", replyMessage.senderReply.id)
                }
            )
        }
    }

    /**
     * Sends only channel context. The opponent id is -1 for groups, for missing channels and for
     * ids that do not parse.
     */
    fun trackJumpToBottomClickedEvent() {
        runBlockForResult {
            feature.trackEvent(event = JumpToBottomEvent(
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                otherUserId = OtherUserId(
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1
                ),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: "")
            ))
        }
    }

    /**
     * The url comes from the argument, while type, member count, admin flag and opponent come from
     * chatChannel through the getters. So the url can describe a different channel than the other
     * fields. The HTTP code is sent as an Int.
     */
    fun sendMessageSendingFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        runBlockForResult {
            feature.trackEvent(
                event = SendFailedEvent(
                    channelUrl = ChannelUrlParam(channelUrl ?: ""),
                    channelType = ChannelTypeParam(getChannelType() ?: ""),
                    memberCount = MemberCountParam(getChannelMemberCount() ?: -1),
                    httpCode = HttpCodeParam(errorModel.error.httpCode),
                    message = MessageParam(errorModel.error.message),
                    isAdmin = TransitionTypeParam(isChannelAdmin() ?: false),
                    otherUserId = OtherUserId(getOtherUserId() ?: -1)
                )
            )
        }
    }

    /**
     * Same inputs as the send-failure event, but the HTTP code is converted to a String with
     * toString. For example, 503 is sent as "503".
     */
    fun sendMessageLoadFailedEvent(errorModel: ErrorModel, channelUrl: String?) =
        runBlockForResult {
            feature.trackEvent(
                event = LoadFailedEvent(
                    channelUrl = ChannelUrlParam(channelUrl ?: ""),
                    channelType = ChannelTypeParam(getChannelType() ?: ""),
                    memberCount = MemberCountParam(getChannelMemberCount() ?: -1),
                    otherUserId = OtherUserId(getOtherUserId() ?: -1),
                    httpCode = HttpCodeStringParam(errorModel.error.httpCode.toString()),
                    message = MessageParam(errorModel.error.message),
                    isAdmin = TransitionTypeParam(isChannelAdmin() ?: false)
                )
            )
        }

    /**
     * Channel type, member count and admin flag are left out (null) when no channel is set, rather
     * than replaced by fallbacks. No opponent id is included.
     */
    fun sendGroupOpenFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?
    ) = runBlockForResult {
        feature.trackEvent(
            GroupOpenFailedEvent(
                channelUrl = ChannelUrlParam(channelUrl ?: ""),
                channelType = chatChannel?.channelType?.let {
                    ChannelTypeParam(it)
                },
                memberCount = chatChannel?.let {
                    MemberCountParam(it.memberCount)
                },
                isAdmin = chatChannel?.let {
                    TransitionTypeParam(it.isUserOperator)
                },
                message = MessageParam(errorModel.error.message),
                httpCode = HttpCodeStringParam(errorModel.error.httpCode.toString())
            )
        )
    }

    /**
     * Even the url is optional here. ChannelUrlParam is created only when the argument is
     * non-null. The channel-derived fields follow the same null-when-absent rule as
     * sendGroupOpenFailedEvent.
     */
    fun sendGroupMuteFailed(
        errorModel: ErrorModel,
        channelUrl: String?
    ) = runBlockForResult {
        feature.trackEvent(
            MuteFailedEvent(
                channelUrl = channelUrl?.let {
                    ChannelUrlParam(channelUrl)
                },
                channelType = chatChannel?.channelType?.let {
                    ChannelTypeParam(it)
                },
                memberCount = chatChannel?.let {
                    MemberCountParam(it.memberCount)
                },
                isAdmin = chatChannel?.let {
                    TransitionTypeParam(it.isUserOperator)
                },
                message = MessageParam(errorModel.error.message),
                httpCode = HttpCodeStringParam(errorModel.error.httpCode.toString())
            )
        )
    }

    /**
     * Every channel field is absent when no channel is set. Member count and admin flag are sent
     * as text, so 12 members becomes "12" and admin becomes "true". The url is wrapped as an array
     * parameter.
     */
    fun sendExitGroupPopUpClickedEvent(
        selectedValue: String
    ) = runBlockForResult {
        feature.trackEvent(
            ExitGroupPopUpEvent(
                channelUrl = chatChannel?.let {
                    ChannelUrlArrayParam(it.channelUrl)
                },
                channelType = chatChannel?.let {
                    ChannelTypeParam(it.channelType)
                },
                memberCount = chatChannel?.let {
                    KeyFrameParam(it.memberCount.toString())
                },
                isAdmin = chatChannel?.let {
                    UserOperatorParam(it.isUserOperator.toString())
                },
                selectedValue = SelectedValueParam(selectedValue)
            )
        )
    }

    /**
     * Passes the url and type as nullable values and uses 0 as the member-count fallback. The
     * screen is fixed to "chat_window", and the opponent id is null unless a one-to-one channel
     * has a numeric one.
     */
    fun sendGroupParticipantLeaveInitiatedEvent() {
        runBlockForResult {
            logGroupLeaveInitiated(
                analyticsFeature = feature,
                channelUrl = chatChannel?.channelUrl,
                channelType = chatChannel?.channelType,
                isAdmin = chatChannel?.isUserOperator ?: false,
                screen = "chat_window",
                memberCount = chatChannel?.memberCount ?: 0,
                otherUserId = (chatChannel as? IOneToOneChatChannel)
                    ?.opponent?.userId?.toLongOrNull()
            )
        }
    }

    /**
     * Same inputs as the leave-initiated event, but with "" for url and type and -1 for member
     * count when no channel is set.
     */
    fun sendGroupParticipantLeftEvent() {
        runBlockForResult {
            logGroupParticipantLeft(
                analyticsFeature = feature,
                channelUrl = chatChannel?.channelUrl ?: "",
                channelType = chatChannel?.channelType ?: "",
                isAdmin = chatChannel?.isUserOperator ?: false,
                screen = "chat_window",
                memberCount = chatChannel?.memberCount ?: -1,
                otherUserId = (chatChannel as? IOneToOneChatChannel)
                    ?.opponent?.userId?.toLongOrNull()
            )
        }
    }

    /**
     * The other user id comes from the invitorId argument, not from the channel. It is converted
     * with toLong, so the caller must pass a numeric string.
     */
    fun sendGroupExitBlockConfirmedEvent(invitorId: String) {
        runBlockForResult {
            feature.trackEvent(
                ExitBlockConfirmedEvent(
                    channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                    memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                    isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                    otherUserId = OtherUserId(invitorId.toLong()),
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: "")
                )
            )
        }
    }

    /**
     * Channel context only. The opponent id is -1 when it cannot be resolved.
     */
    fun sendExitGroupPopupCanceledEvent() {
        runBlockForResult {
            feature.trackEvent(
                ExitPopupCanceledEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                    memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                    isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                    otherUserId = OtherUserId(
                        (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1
                    )
                )
            )
        }
    }

    /**
     * Copies contest metadata from the card onto an existing NewEvents. The match id is written
     * under "roundId", onboardingFlag is always false, and both contestPage and leagueJoinSource
     * are fixed to "group_contest_card".
     */
    private fun addContestInfo(card: ChatContestCard, events: NewEvents) {
        card.match.contestCardMetaInfo.run {
            events.addProperty("tourId", card.match.tour.tourId)
                .addProperty("roundId", card.match.matchId)
                .addProperty("contestId", id)
                .addProperty("prizeAmount", prizeAmount)
                .addProperty("entryFee", entryFee)
                .addProperty("contestSize", contestSize)
                .addProperty("contestCategory", category)
                .addProperty("contestType", type)
                .addProperty("isMultiEntry", isMultiEntry)
                .addProperty("isConfirmed", isConfirmed)
                .addProperty("onboardingFlag", false)
                .addProperty("contestPage", "group_contest_card")
                .addProperty("leagueJoinSource", "group_contest_card")
        }
    }

    /**
     * Reads contest fields from the card's meta info inside run. Fields this screen cannot know
     * are sent as -1, "" or false. The opponent id is sent only for a known non-group channel, and
     * a null type or category becomes "". isAdmin is passed nullable, so no channel gives null.
     */
    fun trackCardClickedEvent(
        contestCard: ChatContestCard,
        error: String = ""
    ) = runBlockForResult {
        contestCard.match.contestCardMetaInfo.run {
            logContestCardClicked(
                analyticsFeature = feature,
                matchId = contestCard.match.matchId,
                tourId = contestCard.match.tour.tourId,
                prizeAmount = prizeAmount,
                contestId = id,
                errorCode = error,
                channelUrl = chatChannel?.channelUrl ?: "",
                otherUserId = if (chatChannel?.isGroupChannel == false)
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                else null,
                isAdmin = chatChannel?.isUserOperator,
                memberCount = chatChannel?.memberCount ?: -1,
                channelType = chatChannel?.channelType ?: "",
                entryFee = entryFee,
                contestType = type ?: "",
                contestCategory = category ?: "",
                contestCreationSource = "",
                screen = "contest_invite_bottomsheet",
                contestSize = contestSize,
                timeTillMatchStartHours = -1L,
                isDeeplink = false,
                shareInviteCode = "",
                isConfirmed = isConfirmed,
                isMultiEntry = isMultiEntry,
                contestMinutesToLock = -1,
                position = -1,
                spotsLeft = -1
            )
        }
    }

    /**
     * Mirrors trackCardClickedEvent but for the join button. The screen and join source are fixed
     * to "group_contest_card", the card's inviteCode is sent ("" when null), and hasOffer and
     * couponCode are fixed. There is no error code and no opponent id.
     */
    fun trackContestJoinButtonClicked(contestCard: ChatContestCard) {
        runBlockForResult {
            contestCard.match.contestCardMetaInfo.run {
                logContestJoinClicked(
                    analyticsFeature = feature,
                    matchId = contestCard.match.matchId,
                    tourId = contestCard.match.tour.tourId,
                    prizeAmount = prizeAmount,
                    contestId = id,
                    channelUrl = chatChannel?.channelUrl ?: "",
                    isAdmin = chatChannel?.isUserOperator,
                    memberCount = chatChannel?.memberCount ?: -1,
                    channelType = chatChannel?.channelType ?: "",
                    entryFee = entryFee,
                    contestType = type ?: "",
                    contestCategory = category ?: "",
                    contestCreationSource = "",
                    screen = "group_contest_card",
                    contestSize = contestSize,
                    timeTillMatchStartHours = -1L,
                    isDeeplink = false,
                    shareInviteCode = inviteCode ?: "",
                    isConfirmed = isConfirmed,
                    isMultiEntry = isMultiEntry,
                    contestMinutesToLock = -1,
                    position = -1,
                    spotsLeft = -1,
                    hasOffer = false,
                    leagueJoinSource = "group_contest_card",
                    couponCode = ""
                )
            }
        }
    }

    /**
     * Channel context only. The opponent id is parsed leniently with a -1 fallback.
     */
    fun trackMediaSelectorOpened() {
        runBlockForResult {
            feature.trackEvent(
                event = MediaSelectorOpenedEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                    memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                    isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                    otherUserId = OtherUserId(
                        (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                            ?: -1
                    )
                )
            )
        }
    }

    /**
     * otherUserId is -1L when the channel is a group and also when chatChannel is null, because
     * null == false is false. For a one-to-one channel it is the parsed id, or null if the id does
     * not parse.
     */
    fun trackMediaTypeSelected(mediaType: String) {
        runBlockForResult {
            logMediaTypeSelected(
                analyticsFeature = feature,
                mediaType = mediaType,
                channelUrl = chatChannel?.channelUrl ?: "",
                channelType = chatChannel?.channelType ?: "",
                memberCount = chatChannel?.memberCount ?: -1,
                otherUserId = if (chatChannel?.isGroupChannel == false)
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                else -1L,
                isAdmin = chatChannel?.isUserOperator ?: false
            )
        }
    }

    /**
     * Null media type or Giphy id are sent as "". The opponent id falls back to -1.
     */
    fun trackMediaAutoPlayTriggered(
        gifState: String,
        giphyMediaId: String?,
        mediaType: String?
    ) {
        runBlockForResult {
            feature.trackEvent(
                event = AutoPlayTriggeredEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                    memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                    isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                    otherUserId = OtherUserId(
                        (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                            ?: -1
                    ),
                    mediaType = MediaTypeParam(mediaType ?: ""),
                    giphyMediaId = GiphyMediaIdParam(giphyMediaId ?: "")
                )
            )
        }
    }

    /**
     * The source is always "chat_window". A null system message type becomes "".
     */
    fun trackSystemMessageCTAClicked(type: String?) {
        runBlockForResult {
            feature.trackEvent(SystemMessageCtaEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                source = SourceParam("chat_window"),
                type = SystemTypeParam(type ?: "")
            ))
        }
    }

    /**
     * Member count is sent as text through KeyFrameParam, so a missing channel gives "" rather
     * than -1. Keyword, media type, result count and search type are passed through as given.
     */
    fun trackSearchTagSelected(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        resultCount: Int
    ) {
        runBlockForResult {
            feature.trackEvent(
                event = SearchTagEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                memberCount = KeyFrameParam(chatChannel?.memberCount?.toString() ?: ""),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                searchKeyword = SearchKeywordParam(searchKeyword),
                mediaType = MediaTypeParam(mediaType),
                resultCount = ResultCountParam(resultCount),
                searchType = SearchTypeParam(searchType),
            )
            )
        }
    }

    /**
     * Passes the clicked url, the preview flag, the source and the nullable channel url straight
     * into UrlClickEvent.
     */
    fun sendUrlClickEvent(
        url: String,
        isPreview: Boolean,
        source: String
    ) {
        runBlockForResult {
            feature.trackEvent(
                UrlClickEvent(
                    url = url,
                    isPreview = isPreview,
                    source = source,
                    channelUrl = getChannelUrl()
                )
            )
        }
    }

    /**
     * The source argument becomes the helper's screen value. The group name comes from channelName
     * and may be null, while the url, type and member count get the usual fallbacks.
     */
    fun sendGroupShareEvent(
        source: String
    ) {
        runBlockForResult {
            logGroupShared(
                analyticsFeature = feature,
                isAdmin = chatChannel?.isUserOperator ?: false,
                screen = source,
                channelType = chatChannel?.channelType ?: "",
                memberCount = chatChannel?.memberCount ?: -1,
                groupName = chatChannel?.channelName,
                channelUrl = chatChannel?.channelUrl ?: ""
            )
        }
    }

    /**
     * Carries only the source and the nullable channel url.
     */
    fun trackFullProfileEvent(
        source: String
    ) {
        runBlockForResult {
            feature.trackEvent(
                FullProfileEvent(
                    source = source,
                    channelUrl = getChannelUrl()
                )
            )
        }
    }

    /**
     * Sends the canView flag with the nullable channel url.
     */
    fun sendMuteEvent(canView: Boolean) {
        runBlockForResult {
            feature.trackEvent(
                MuteEvent(
                    canView = canView,
                    channelUrl = getChannelUrl()
                )
            )
        }
    }

    /**
     * The removed user comes from the argument and is parsed leniently. For example, "905" becomes
     * 905L, while "" becomes -1L. The source is fixed to "group_chat".
     */
    fun sendUserRemovedEvent(userId: String) {
        runBlockForResult {
            logUserRemoved(
                analyticsFeature = feature,
                source = "group_chat",
                otherUserId = userId.toLongOrNull() ?: -1L,
                channelUrl = chatChannel?.channelUrl ?: "",
                memberCount = chatChannel?.memberCount ?: -1,
                channelType = chatChannel?.channelType ?: "",
                isAdmin = chatChannel?.isUserOperator ?: false
            )
        }
    }

    /**
     * Same arguments and fallbacks as sendUserRemovedEvent, but sent through
     * logUserRemoveInitiated for the step before removal.
     */
    fun sendUserRemoveInitiatedEvent(userId: String) {
        runBlockForResult {
            logUserRemoveInitiated(
                analyticsFeature = feature,
                source = "group_chat",
                otherUserId = userId.toLongOrNull() ?: -1L,
                channelUrl = chatChannel?.channelUrl ?: "",
                memberCount = chatChannel?.memberCount ?: -1,
                channelType = chatChannel?.channelType ?: "",
                isAdmin = chatChannel?.isUserOperator ?: false
            )
        }
    }

    /**
     * Missing leaderboard values become neutral defaults: a null rank or tour id becomes 0, a null
     * status becomes "", and the rank change is sent as its enum name, or "" when null.
     */
    fun trackGroupLeaderboardButtonClicked(
        source: String,
        glRank: Int?,
        glStatus: String?,
        tourId: Int?,
        change: RankChange?,
        slotPosition: Int,
        selection: String
    ) = runBlockForResult {
        feature.trackEvent(
            event = LeaderboardButtonClickedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                rank = RankParam(glRank ?: 0),
                glStatus = GlStatusParam(glStatus ?: ""),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                rankChange = RankChangeParam(change?.name ?: ""),
                tourId = TourIdParam(tourId ?: 0),
                selection = SelectionParam(selection),
                slotPosition = SlotPositionParam(slotPosition),
                source = SourceParam(source)
            )
        )
    }

    /**
     * Sends only the channel url and member count.
     */
    fun trackGlPodiumClicked() {
        runBlockForResult {
            feature.trackEvent(
                event = PodiumClickedEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                )
            )
        }
    }

    /**
     * Same two fields as the podium event.
     */
    fun trackViewAllClicked() {
        runBlockForResult {
            feature.trackEvent(
                event = ViewAllClickedEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                )
            )
        }
    }

    /**
     * Same two fields as the podium event.
     */
    fun trackScrolledEvent() {
        runBlockForResult {
            feature.trackEvent(
                event = ScrolledEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                )
            )
        }
    }

    /**
     * Has no member count. It records how many slots were filled and whether the view-all entry
     * loaded.
     */
    fun trackGlBandLoaded(slotsFilled: Int, viewAllLoaded: Boolean) {
        runBlockForResult {
            feature.trackEvent(
                event = GlBandLoadedEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    slotsFilled = SlotsFilledParam(slotsFilled),
                    viewAllLoaded = ViewAllLoadedParam(viewAllLoaded),
                )
            )
        }
    }

    /**
     * Sends the chosen value and the channel url, which is "" when no channel is set.
     */
    fun trackMessageRequestInteractedEvent(selectedValue: String) {
        runBlockForResult {
            logMessageRequestInteracted(
                analyticsFeature = feature,
                selectedValue = selectedValue,
                channelUrl = chatChannel?.channelUrl ?: ""
            )
        }
    }

    /**
     * Shares logConfirmationPopUp with sendGroupAdminConfirmationPopupEvent. Here the source is
     * supplied by the caller.
     */
    fun trackMessageRequestConfirmationPopUpEvent(
        selectedValue: String,
        confirmationType: String,
        source: String
    ) {
        runBlockForResult {
            logConfirmationPopUp(
                analyticsFeature = feature,
                selectedValue = selectedValue,
                source = source,
                channelUrl = chatChannel?.channelUrl ?: "",
                confirmationType = confirmationType
            )
        }
    }

    /**
     * status may be null and is passed to MessageCtaClickedEvent unchanged along with the flow and
     * the nullable url.
     */
    fun sendMessageCTAClickedEvent(
        status: MyConnectionStatus?,
        flow: String
    ) {
        runBlockForResult {
            feature.trackEvent(
                MessageCtaClickedEvent(
                    status = status,
                    flow = flow,
                    channelUrl = getChannelUrl()
                )
            )
        }
    }

    /**
     * The flow is fixed to "DM_Accepted", the position to 0, and the screen to the FOLLOWING
     * connection status name. The caller's user type goes into tag. Url, type and member count are
     * passed nullable.
     */
    fun trackFollowButtonClickedEvent(
        userType: String
    ) {
        runBlockForResult {
            // otherUserId is null when there is no channel or it is a group. Otherwise it is the
            // opponent's raw string id, which is not parsed here.
            val otherUserId = chatChannel?.let{
                if(it.isGroupChannel) null
                else (it as? IOneToOneChatChannel)?.opponent?.userId
            }
            logFollowClicked(
                analyticsFeature = feature,
                flow = "DM_Accepted",
                channelUrl = chatChannel?.channelUrl,
                channelType = chatChannel?.channelType,
                memberCount = chatChannel?.memberCount,
                otherUserId = otherUserId,
                isAdmin = chatChannel?.isUserOperator ?: false,
                position = 0,
                screen = SocialHelper.ConnectionStatus.FOLLOWING.name,
                tag = userType
            )
        }
    }

    /**
     * Builds an untyped "MediaLoaded" event with result "failed" and media_type "gifs". The Giphy
     * media id is stored under the media_url key, and the event goes to the default tracker.
     */
    fun sendGifLoadingFailedEvent(mediaId: String, reason: String) {
        runBlockForResult {
            NewEvents("MediaLoaded").addProperty("result", "failed")
                .addProperty("media_type", "gifs")
                .addProperty("media_url", mediaId)
                .addProperty("errorMessage", reason).let {
                    feature.trackEvent(it)
                }
        }
    }

    /**
     * hasCards is nullable and passed through as is, alongside the source and channel url.
     */
    fun trackCreateContestButtonTappedEvent(source: String, hasCards: Boolean?) {
        runBlockForResult {
            feature.trackEvent(
                CreateContestButtonTappedEvent(
                    source = source,
                    channelUrl = getChannelUrl(),
                    hasCards = hasCards
                )
            )
        }
    }

    /**
     * Reuses logConfirmationPopUp with the source fixed to "chat_window" and the url defaulted to
     * "".
     */
    fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
        runBlockForResult {
            logConfirmationPopUp(
                analyticsFeature = feature,
                selectedValue = selection,
                source = "chat_window",
                channelUrl = chatChannel?.channelUrl ?: "",
                confirmationType = confirmationType
            )
        }
    }

    /**
     * The other user id stays a raw string here, unlike the typed events that parse it to a Long.
     */
    fun sendGroupAdminChangedEvent(selection: String, otherUserId: String) {
        runBlockForResult {
            feature.trackEvent(
                GroupAdminChangedEvent(
                    otherUserId = otherUserId,
                    channelUrl = getChannelUrl(),
                    selectedValue = selection
                )
            )
        }
    }

    /**
     * errorCode and otherUserId are converted with toInt and toLong, so both must be numeric
     * strings. The source is fixed to "chat_window".
     */
    fun sendGroupAdminFlowErrorEvent(
        selection: String,
        otherUserId: String,
        errorCode: String,
        errorMessage: String
    ) {
        runBlockForResult {
            feature.trackEvent(
                GroupAdminFlowErrorEvent(
                    channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                    httpCode = HttpCodeParam(errorCode.toInt()),
                    message = MessageParam(errorMessage),
                    otherUserId = OtherUserId(otherUserId.toLong()),
                    selection = SelectionParam(selection),
                    source = SourceParam("chat_window")
                )
            )
        }
    }

    /**
     * Member count falls back to 0. The sender id is parsed leniently to -1, and the opponent id
     * is -1 unless a one-to-one channel has a numeric one.
     */
    fun sendMessageLongPressEvent(
        messageId: Long,
        messageType: String,
        senderId: String?
    ) {
        runBlockForResult {
            feature.trackEvent(MessageLongPressEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                otherUserId = OtherUserId(
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1
                ),
                messageType = MessageTypeParam(messageType),
                senderId = SenderIdParam(senderId?.toLongOrNull() ?: -1),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: 0),
                messageId = MessageIdParam(messageId)
            ))
        }
    }

    /**
     * Like the long-press event, but with no opponent id.
     */
    fun sendMessageDoubleTappedEvent(messageId: Long, messageType: String, senderId: String?) {
        runBlockForResult {
            feature.trackEvent(MessageDoubleTappedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                messageType = MessageTypeParam(messageType),
                messageId = MessageIdParam(messageId),
                senderId = SenderIdParam(senderId?.toLongOrNull() ?: -1),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: 0),
            ))
        }
    }

    /**
     * Carries only the url, message, sender, admin flag and the chosen reaction id. There is no
     * channel type or member count.
     */
    fun sendChatReactionSelectedEvent(
        messageId: Long,
        messageType: String,
        senderId: String?,
        reactionId: String
    ) {
        runBlockForResult {
            feature.trackEvent(ReactionSelectedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                messageType = MessageTypeParam(messageType),
                messageId = MessageIdParam(messageId),
                senderId = SenderIdParam(senderId?.toLongOrNull() ?: -1),
                isAdmin = TransitionTypeParam(chatChannel?.isUserOperator ?: false),
                newReactionId = ReactionId(reactionId)
            ))
        }
    }

    /**
     * Sends only the channel url, "" when unset.
     */
    fun sendReactionMenuDismissedEvent() {
        runBlockForResult {
            feature.trackEvent(ReactionMenuDismissedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: "")
            ))
        }
    }

    /**
     * totalCount is passed as given, so the caller decides whether it counts the reaction just
     * added.
     */
    fun sendChatReactionAddedEvent(
        messageId: Long,
        totalCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        runBlockForResult {
            feature.trackEvent(ReactionAddedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                messageId = MessageIdParam(messageId),
                totalCount = ReactionCountParam(totalCount),
                newReactionId = ReactionId(reactionId),
                senderId = SenderIdParam(senderId?.toLongOrNull() ?: -1),
                source = SourceParam(source)
            ))
        }
    }

    /**
     * Same fields as the added event, with the reaction id stored as the removed one.
     */
    fun sendChatReactionRemovedEvent(
        messageId: Long,
        totalCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        runBlockForResult {
            feature.trackEvent(ReactionRemovedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                messageId = MessageIdParam(messageId),
                totalCount = ReactionCountParam(totalCount),
                removedReactionId = ReactionId(reactionId),
                senderId = SenderIdParam(senderId?.toLongOrNull() ?: -1),
                source = SourceParam(source)
            ))
        }
    }

    /**
     * The previous reaction may be null, the first edit has none, and is then sent as "".
     */
    fun sendChatReactionEditedEvent(
        messageId: Long,
        senderId: String?,
        lastReactionId: String?,
        newReactionId: String,
        source: String
    ) {
        runBlockForResult {
            feature.trackEvent(ReactionEditedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                messageId = MessageIdParam(messageId),
                newReactionId = NewReactionParam(newReactionId ?: ""),
                senderId = SenderIdParam(senderId?.toLongOrNull() ?: -1),
                lastReactionId = PrevReactionParam(lastReactionId ?: ""),
                source = SourceParam(source)
            ))
        }
    }

    /**
     * The error code is parsed leniently. For example, "500" becomes 500, while "timeout" or ""
     * becomes -1.
     */
    fun sendChatReactionFailedEvent(
        messageId: Long,
        selection: String,
        reactionId: String,
        source: String,
        errorCode: String,
        errorMessage: String
    ) {
        runBlockForResult {
            feature.trackEvent(ReactionFailedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                messageId = MessageIdParam(messageId),
                selection = SelectionParam(selection),
                source = SourceParam(source),
                reactionId = ReactionId(reactionId),
                httpCode = HttpCodeParam(errorCode.toIntOrNull() ?: -1),
                message = MessageParam(errorMessage)
            ))
        }
    }

    /**
     * Sends only the url, the message id and the leniently parsed sender id.
     */
    fun sendChatReactionLongPressEvent(messageId: Long, senderId: String?) {
        runBlockForResult {
            feature.trackEvent(ReactionLongPressEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                messageId = MessageIdParam(messageId),
                senderId = SenderIdParam(senderId?.toLongOrNull() ?: -1)
            ))
        }
    }

    /**
     * The admin flag comes from isChannelAdmin. The opponent id is -1 for group channels. When
     * chatChannel is null, the group check is false, the cast yields null, and the id also ends as
     * -1.
     */
    fun sendMesageCopiedEvent(iMessage: IMessage) {
        runBlockForResult {
            feature.trackEvent(MessageCopiedEvent(
                channelUrl = ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                channelType = ChannelTypeParam(chatChannel?.channelType ?: ""),
                isAdmin = TransitionTypeParam(isChannelAdmin() ?: false),
                memberCount = MemberCountParam(chatChannel?.memberCount ?: -1),
                otherUserId = OtherUserId(
                    if (chatChannel?.isGroupChannel == true) -1 else
                        (chatChannel as? IOneToOneChatChannel)
                            ?.opponent?.userId?.toLongOrNull() ?: -1
                ),
                senderId = SenderIdParam(iMessage.senderId?.toLongOrNull() ?: -1),
                messageType = MessageTypeParam(
                    when {
                        // The checks run in order, so a FileMessage is always "image", even though
                        // the TextMessage branches follow.
                        iMessage is FileMessage -> "image"
                        // A TextMessage counts as "url" only if it has a link preview and its text
                        // does not contain "****". If the preview or the text is null, the let
                        // result is not true, and the message falls through to "text". Any other
                        // type gives "".
                        iMessage is TextMessage && iMessage.linkPreview?.let {
                            iMessage.message?.contains("****")?.not()
                        } == true -> "url"
                        iMessage is TextMessage -> "text"
                        else -> ""
                    }
                )
            ))
        }
    }

    // Opponent's id in a one-to-one chat; null for group channels or when no channel is set.
    private fun getOtherUserId(): Long? {
        // Besides groups and a missing channel, this also returns null when the opponent is
        // missing or its id does not parse.
        return chatChannel?.let {
            if (!it.isGroupChannel)
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            else
                null
        }
    }

    /**
     * These getters return null when no channel is set, and each caller chooses its own fallback.
     * The same missing channel can therefore appear as "", -1, 0 or false in different events.
     */
    fun getChannelUrl(): String? = chatChannel?.channelUrl
    fun getChannelMemberCount(): Int? = chatChannel?.memberCount
    fun getChannelType(): String? = chatChannel?.channelType
    fun isChannelAdmin(): Boolean? = chatChannel?.isUserOperator
}
