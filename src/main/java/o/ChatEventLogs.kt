/*
 * Turns chat-window actions into analytics events. Each public function pairs its arguments with
 * fixed key strings and hands them to the private log, which wraps the name and pairs in a
 * ChatWindowEvent and passes it to trackEvent. Arguments are passed on as given, nulls included
 * and with no reformatting, so each key is exactly the literal written beside it. timeToStart
 * truncates toward zero, so a start 90 minutes ahead gives 1, one 90 minutes past gives -1, and
 * one 30 minutes past gives 0.
 */
package o

import common.TimeSource
import java.util.concurrent.TimeUnit

// The chat window's logged events (ChatEventHelper's log* calls and sendInvite). Where the tree
// holds the same event, its name and keys are used; else, as in SendbirdChatEvents.kt, the event
// is named after the function without "log", each property after the argument.

fun currentTimeMillis(): Long = TimeSource.currentTimeMillis()

/** An admin flag as the chat's events send it: 1 or 0. */
fun Boolean.toInt(): Int = if (this) 1 else 0

/** Whole hours from now until startTime (a time in milliseconds); negative once it has passed. */
fun timeToStart(startTime: Long): Long = TimeUnit.MILLISECONDS.toHours(startTime - currentTimeMillis())

/**
 * Private, so every event in this file goes through it. The spread operator passes the caller's
 * vararg array on to ChatWindowEvent, keeping the pairs in call-site order.
 */
private fun AnalyticsFeature.log(name: String, vararg properties: Pair<String, Any?>) =
    trackEvent(ChatWindowEvent(name, *properties))

/**
 * Called as an extension on AnalyticsFeature, unlike the log functions that take it as a
 * parameter. screenName goes under ContestShareSource. Contestcreationsource is spelled with one
 * capital here, while the league events use contestCreationSource, so both spellings reach
 * analytics.
 */
fun AnalyticsFeature.sendInvite(
    contestId: Long, tourId: Int, roundId: Int, screenName: String, channelUrl: String, contestCategory: String?,
    contestType: String, flow: String, contestCreationSource: String, noOfGroups: Int, timeBeforeRL: Long,
    entryFee: Int, memberCount: Int?
) = log(
    "ContestInvitesSent", "ContestShareSource" to screenName, "Contestcreationsource" to contestCreationSource,
    "channelUrl" to channelUrl, "channel_member_count" to memberCount, "contestCategory" to contestCategory,
    "contestId" to contestId, "contestType" to contestType, "entryFee" to entryFee, "flow" to flow,
    "noOfGroups" to noOfGroups, "roundId" to roundId, "timeBeforeRL" to timeBeforeRL, "tourId" to tourId
)

/**
 * hasCaption and isAdmin go out as Booleans, not through toInt, and otherUserId is a non-null Long
 * here.
 */
fun logChatImageUploaded(
    analyticsFeature: AnalyticsFeature, channelUrl: String, hasCaption: Boolean, source: String, channelType: String,
    memberCount: Int, otherUserId: Long, isAdmin: Boolean
) = analyticsFeature.log(
    "ChatImageUploaded", "channelUrl" to channelUrl, "hasCaption" to hasCaption, "source" to source,
    "channel_custom_type" to channelType, "channel_member_count" to memberCount, "other_user_id" to otherUserId,
    "isAdmin" to isAdmin
)

/**
 * screen is sent under the key source. The URL, the type and the other user may be null and are
 * then passed on as null.
 */
fun logGroupLeaveInitiated(
    analyticsFeature: AnalyticsFeature, channelUrl: String?, channelType: String?, isAdmin: Boolean, screen: String,
    memberCount: Int, otherUserId: Long?
) = analyticsFeature.log(
    "GroupParticipantLeaveInitiated", "channelUrl" to channelUrl, "channel_custom_type" to channelType,
    "channel_member_count" to memberCount, "isAdmin" to isAdmin, "other_user_id" to otherUserId, "source" to screen
)

/**
 * Sends the same keys as logGroupLeaveInitiated, but here the URL and the type must be non-null.
 */
fun logGroupParticipantLeft(
    analyticsFeature: AnalyticsFeature, channelUrl: String, channelType: String, isAdmin: Boolean, screen: String,
    memberCount: Int, otherUserId: Long?
) = analyticsFeature.log(
    "GroupParticipantLeft", "channelUrl" to channelUrl, "channel_custom_type" to channelType,
    "channel_member_count" to memberCount, "isAdmin" to isAdmin, "other_user_id" to otherUserId, "source" to screen
)

/**
 * Several arguments change name on the way: matchId becomes roundId, errorCode becomes
 * errorMessage, screen becomes contestPage and shareInviteCode becomes inviteCode. matchId and
 * tourId are Any?, so a value of any type, or null, is passed on.
 */
fun logContestCardClicked(
    analyticsFeature: AnalyticsFeature, matchId: Any?, tourId: Any?, prizeAmount: Double, contestId: String,
    errorCode: String, channelUrl: String, otherUserId: Long?, isAdmin: Boolean?, memberCount: Int, channelType: String,
    entryFee: Double, contestType: String, contestCategory: String, contestCreationSource: String, screen: String,
    contestSize: Int, timeTillMatchStartHours: Long, isDeeplink: Boolean, shareInviteCode: String,
    isConfirmed: Boolean, isMultiEntry: Boolean, contestMinutesToLock: Int, position: Int, spotsLeft: Int
) = analyticsFeature.log(
    "LeagueCardClicked", "roundId" to matchId, "tourId" to tourId, "prizeAmount" to prizeAmount,
    "contestId" to contestId, "errorMessage" to errorCode, "channelUrl" to channelUrl, "other_user_id" to otherUserId,
    "isAdmin" to isAdmin, "channel_member_count" to memberCount, "channel_custom_type" to channelType,
    "entryFee" to entryFee, "contestType" to contestType, "contestCategory" to contestCategory,
    "contestCreationSource" to contestCreationSource, "contestPage" to screen, "contestSize" to contestSize,
    "timeTillMatchStartHours" to timeTillMatchStartHours, "isDeeplink" to isDeeplink, "inviteCode" to shareInviteCode,
    "isConfirmed" to isConfirmed, "isMultiEntry" to isMultiEntry, "contestMinutesToLock" to contestMinutesToLock,
    "position" to position, "spotsLeft" to spotsLeft
)

/**
 * Uses the same renamings as logContestCardClicked. It drops errorMessage and other_user_id and
 * adds hasOffer, leagueJoinSource and couponCode.
 */
fun logContestJoinClicked(
    analyticsFeature: AnalyticsFeature, matchId: Any?, tourId: Any?, prizeAmount: Double, contestId: String,
    channelUrl: String, isAdmin: Boolean?, memberCount: Int, channelType: String, entryFee: Double, contestType: String,
    contestCategory: String, contestCreationSource: String, screen: String, contestSize: Int,
    timeTillMatchStartHours: Long, isDeeplink: Boolean, shareInviteCode: String, isConfirmed: Boolean,
    isMultiEntry: Boolean, contestMinutesToLock: Int, position: Int, spotsLeft: Int, hasOffer: Boolean,
    leagueJoinSource: String, couponCode: String
) = analyticsFeature.log(
    "LeagueJoinClicked", "roundId" to matchId, "tourId" to tourId, "prizeAmount" to prizeAmount,
    "contestId" to contestId, "channelUrl" to channelUrl, "isAdmin" to isAdmin, "channel_member_count" to memberCount,
    "channel_custom_type" to channelType, "entryFee" to entryFee, "contestType" to contestType,
    "contestCategory" to contestCategory, "contestCreationSource" to contestCreationSource, "contestPage" to screen,
    "contestSize" to contestSize, "timeTillMatchStartHours" to timeTillMatchStartHours, "isDeeplink" to isDeeplink,
    "inviteCode" to shareInviteCode, "isConfirmed" to isConfirmed, "isMultiEntry" to isMultiEntry,
    "contestMinutesToLock" to contestMinutesToLock, "position" to position, "spotsLeft" to spotsLeft,
    "hasOffer" to hasOffer, "leagueJoinSource" to leagueJoinSource, "couponCode" to couponCode
)

/**
 * mediaType goes under media_type, in snake case like the channel keys.
 */
fun logMediaTypeSelected(
    analyticsFeature: AnalyticsFeature, mediaType: String, channelUrl: String, channelType: String, memberCount: Int,
    otherUserId: Long?, isAdmin: Boolean
) = analyticsFeature.log(
    "MediaTypeSelected", "channelUrl" to channelUrl, "channel_custom_type" to channelType,
    "channel_member_count" to memberCount, "isAdmin" to isAdmin, "media_type" to mediaType, "other_user_id" to otherUserId
)

/**
 * groupName, which may be null, is sent under group and screen under source. The event name is
 * GroupLinkShareInitiated.
 */
fun logGroupShared(
    analyticsFeature: AnalyticsFeature, isAdmin: Boolean, screen: String, channelType: String, memberCount: Int,
    groupName: String?, channelUrl: String
) = analyticsFeature.log(
    "GroupLinkShareInitiated", "channelUrl" to channelUrl, "channel_custom_type" to channelType,
    "channel_member_count" to memberCount, "group" to groupName, "isAdmin" to isAdmin, "source" to screen
)

/**
 * Takes the same arguments as logUserRemoveInitiated but uses the keys source and other_user_id,
 * where that function uses screen and otherUserId.
 */
fun logUserRemoved(
    analyticsFeature: AnalyticsFeature, source: String, otherUserId: Long, channelUrl: String, memberCount: Int,
    channelType: String, isAdmin: Boolean
) = analyticsFeature.log(
    "UserRemoved", "source" to source, "other_user_id" to otherUserId, "channelUrl" to channelUrl,
    "channel_member_count" to memberCount, "channel_custom_type" to channelType, "isAdmin" to isAdmin
)

/**
 * source is sent under screen here, and the event name is GroupParticipantRemoveInitiated, not
 * UserRemoveInitiated.
 */
fun logUserRemoveInitiated(
    analyticsFeature: AnalyticsFeature, source: String, otherUserId: Long, channelUrl: String, memberCount: Int,
    channelType: String, isAdmin: Boolean
) = analyticsFeature.log(
    "GroupParticipantRemoveInitiated", "screen" to source, "otherUserId" to otherUserId, "channelUrl" to channelUrl,
    "channel_member_count" to memberCount, "channel_custom_type" to channelType, "isAdmin" to isAdmin
)

/**
 * Sends only two properties: the channel URL, and the chosen option under selection.
 */
fun logMessageRequestInteracted(analyticsFeature: AnalyticsFeature, selectedValue: String, channelUrl: String) =
    analyticsFeature.log("MessageRequestInteracted", "channelUrl" to channelUrl, "selection" to selectedValue)

/**
 * selectedValue goes under selection and confirmationType under confirmation_type.
 */
fun logConfirmationPopUp(
    analyticsFeature: AnalyticsFeature, selectedValue: String, source: String, channelUrl: String,
    confirmationType: String
) = analyticsFeature.log(
    "ConfirmationPopup", "selection" to selectedValue, "source" to source, "channelUrl" to channelUrl,
    "confirmation_type" to confirmationType
)

/**
 * otherUserId is a String here, not the Long used elsewhere. memberCount, channelUrl and
 * channelType may all be null.
 */
fun logFollowClicked(
    analyticsFeature: AnalyticsFeature, flow: String, channelUrl: String?, channelType: String?, memberCount: Int?,
    otherUserId: String?, isAdmin: Boolean, position: Int, screen: String, tag: String
) = analyticsFeature.log(
    "FollowClicked", "flow" to flow, "channelUrl" to channelUrl, "channel_custom_type" to channelType,
    "channel_member_count" to memberCount, "other_user_id" to otherUserId, "isAdmin" to isAdmin,
    "position" to position, "screen" to screen, "tag" to tag
)
