/*
 * Declares the contract the chat screens use to reach the chat backend: connection and push
 * registration, channel lookup, live event streams, moderation queries, group creation and
 * sharing, image compression and analytics. Most calls return RxJava Observables, so results
 * arrive asynchronously. The message, channel, typing, reaction and connection events each come as
 * a separate stream that callers subscribe to on their own. Backend error codes are read through
 * getter methods rather than exposed as constants.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupMessageEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.NewEvents
import com.sendbird.android.collection.GroupChannelCollection
import io.reactivex.Observable
import o.AnalyticsFeature
import o.TrackableEvent as ChatTrackingEvent
import com.apollographql.apollo.api.Response as Resource
import org.json.JSONException
import java.io.File

interface IChatFeature {

    fun connectChat(): Observable<IChatUser>

    fun isConnected(): Boolean

    /**
     * Because unregisterDevice defaults to false, callers that leave it out pass false.
     */
    fun disconnectChat(unregisterDevice: Boolean = false)

    fun getSendBirdDataExtractor(): ISendbirdDataExtractor

    fun getGroupById(groupId: String): Observable<IChatChannel>

    fun getGroupChannelById(groupId: String): Observable<IGroupChatChannel>

    fun getOneOnChannelById(channelId: String): Observable<IOneToOneChatChannel>

    /**
     * The result is the Apollo response of the report mutation, which carries its data and any
     * GraphQL errors for the caller to inspect.
     */
    fun reportAbuseMessage(messageId: Int, reasonId: Int, channelUrl: String, userId: String, message: String, groupTitle: String): Observable<Resource<ReportMessageMutation.Data>>

    fun getUserBanTime(): Long

    fun getReportProfileReasonListing(): Observable<Resource<GetReportAbuseReasonsQuery.Data>>

    /**
     * This returns the same query data type as the profile listing above, but the reason list is
     * picked by the given EntityType.
     */
    fun getMessageReportReasonListing(internalEntityType: EntityType): Observable<Resource<GetReportAbuseReasonsQuery.Data>>

    /**
     * Unlike the other lookups, this is returned directly as a Sendbird collection rather than as
     * an Observable. The limit is passed through to it.
     */
    fun getChatListQuery(limit: Int): GroupChannelCollection

    fun getChatRequestListQuery(): GroupChannelCollection

    fun subscribeMessageEvents(): Observable<GroupMessageEvent>

    fun subscribeChannelEvents(): Observable<ChannelData>

    fun subscribeTypingEvent(): Observable<GroupTypingEvent>

    fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent>

    fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent>

    fun registerForPush(notificationToken: String): Observable<Boolean>

    fun isNotificationTokenRegistered(): Boolean

    fun logoutFromChat(): Observable<Boolean>

    fun isUserBannedFromChat(): Observable<IsUserBannedFromChatQuery.Data>

    fun getCommunityGuidelinesUrl(): String

    fun getGroupLeaderboardUrl(): String

    fun isReportMessageEnableInDM(): Boolean

    fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>

    /**
     * The two overloads accept either a TrackableEvent, imported here as ChatTrackingEvent, or a
     * NewEvents object.
     */
    fun trackChatEvents(event: ChatTrackingEvent)

    fun trackChatEvents(newEvents: NewEvents)

    fun trackChatListLoadedEvent(list: String, listSize: Int)

    @Throws(JSONException::class)
    fun requestGroupCreate(name: String, description: String?, imagePath: String?, customType: String): Observable<IChatChannel>

    /**
     * Name, description and image path are nullable, while the channel URL is required.
     */
    @Throws(JSONException::class)
    fun requestGroupUpdate(groupChannelUrl: String, name: String?, description: String?, imagePath: String?): Observable<Boolean>

    fun getResourceNotFoundErrorCode(): Int

    fun getAckTimeoutErrorCode(): Int

    fun getRequestFailedErrorCode(): Int

    fun getFloodProtectionErrorCode(): Int

    fun shareGroupOnWhatsApp(groupId: String): Observable<Boolean>

    /**
     * The compressed image comes back as a File. Its path can later be passed to
     * deleteCompressedFile, whose Boolean reports the outcome.
     */
    fun compressImage(imagePath: String , maxWidth: Int, maxHeight: Int) : Observable<File>

    fun deleteCompressedFile(path: String): Boolean

    fun requestStoragePermission() : Observable<PermissionEnum>

    fun shareGroupInfo(groupId: String)

    fun copyGroupInfo(groupId: String)

    fun getFeature(): AnalyticsFeature

    fun getGroupInviteLink(groupId: String) : String

    fun getGroupUrl(groupId: String): String

    fun getUnreadCountOfAGroup(groupId: String): Observable<Int>

    fun showToastAtCenterOfScreen(string: String)
}
