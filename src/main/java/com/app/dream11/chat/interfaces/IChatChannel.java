/*
 * The contract that the chat screens call for one channel, whatever its kind. Actions return
 * RxJava Observables whose items report their results or outcomes. Reads of the channel's current
 * values, such as its URL, counts, mute and frozen state and draft, return plain values at once.
 * IOneToOneChatChannel extends it with the opponent and the membership states.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.helpers.ChatData;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.MuteInfo;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.user.query.MemberListQuery;
import io.reactivex.Observable;
import java.util.List;
import io.reactivex.subjects.PublishSubject;
import o.MentionData;

/**
 * A chat channel (group or one-to-one) as the chat screens use it: its messages, members and
 * settings, each change returned as a stream.
 */
public interface IChatChannel {
    Observable<Boolean> initializeChannel();

    /**
     * A PublishSubject, so a subscriber gets only the chat data emitted after it subscribes, and
     * nothing earlier.
     */
    PublishSubject<ChatData> getChatDataEvents();

    Observable<List<IMessage>> fetchPreviousSucceededMessages(long prevCreatedTime, boolean shouldIncludeMetaArray);

    Observable<List<IMessage>> fetchNextMessages(long nextCreatedTime, boolean shouldIncludeMetaArray);

    Observable<List<IMessage>> fetchMessagesChanges(long startingPoint, boolean shouldIncludeMetaArray);

    Observable<List<IMessage>> fetchInitialMessages(boolean shouldIncludeMetaArray, boolean isDeletedMessage);

    Observable<ChatChannelMessageEvent> sendTextMessage(String message, MentionData mention, String customType, String messageToReplyData);

    Observable<List<IMessage>> getMessagesBeforeTime(long time, boolean shouldIncludeMetaArray, boolean isDeletedMessage);

    /** The same with isDeletedMessage = false. */
    default Observable<List<IMessage>> getMessagesBeforeTime(long time, boolean shouldIncludeMetaArray) {
        // Lets callers that never want deleted messages skip the flag, and keeps the
        // three-argument method the only one an implementation must write.
        return getMessagesBeforeTime(time, shouldIncludeMetaArray, false);
    }

    Observable<List<IMessage>> getMessagesAfterTime(long time, boolean shouldIncludeMetaArray);

    void sendTypingEvent(boolean startTyping);

    /**
     * The chat list matches its rows to channels by this URL, so the URL must not change for a
     * channel.
     */
    String getChannelUrl();

    String getChannelName();

    String getChannelProfileUrl();

    int getUnreadMessageCount();

    void markMessagesAsRead();

    boolean isPushEnabled();

    Observable<Boolean> setPushPreference(boolean preference);

    IMessage getLastMessage();

    int getMemberCount();

    /**
     * Takes this package's own query type, whereas getParticipantListQuery hands out the chat
     * service's MemberListQuery.
     */
    Observable<List<IGroupUser>> getParticipantListPagination(IChatGroupMemberList query);

    /**
     * Returns a list at once rather than a stream.
     */
    List<IGroupUser> getMembers(int limit);

    Observable<Boolean> joinChannel();

    String getChannelDescription();

    int getParticipantCount();

    void destroyChannel();

    boolean hasUserJoinedThisGroup();

    Observable<Boolean> leaveGroup();

    String getInvitationUrl();

    long createdAt();

    Observable<Boolean> removeUser(String userId, String reason, int duration);

    Observable<ChatChannelMessageEvent> sendFileMessage(String filePath, String fileName, String fileDescription, String fileType, String messageToReplyData);

    MemberListQuery getParticipantListQuery();

    Observable<Boolean> shareTextMessageToGroup(String message, MentionData mention);

    ISendbirdDataExtractor getSendBirdDataExtractor();

    Observable<Boolean> shareFileMessageToGroup(String filePath, String fileName, String fileCaption, String fileType);

    /**
     * Read here and changed through freezeChannel and unfreezeChannel, whose streams report the
     * Boolean outcome of each change.
     */
    boolean isGroupFrozen();

    Observable<Boolean> freezeChannel();

    Observable<Boolean> unfreezeChannel();

    boolean isUserMuted();

    Observable<MuteInfo> getCurrentUserMuteInfo();

    /**
     * The draft is read and written as a plain String, with no stream, unlike the other settings.
     */
    String getDraftedMessage();

    void setMessageDraft(String message);

    String getChannelType();

    /**
     * ChatListLiveVM gives a row the leaderboard band when this is true and the h2h band when it
     * is false, each only if its own flag allows.
     */
    boolean isGroupChannel();

    boolean isUserOperator();

    Observable<Boolean> refresh();

    Observable<IGroupUser> getGroupMemberInfo(String userId, String teamName);

    Observable<List<IMessage>> getPreviousAndNextMessages(long createdAt, boolean includeCurrentMessage);

    Observable<ChatChannelMessageEvent> sendContestToGroup(ChatContestCard contestCardData, boolean isRematchRequest, boolean isOneVOneContest);

    int getMessageResultPageSize();

    Observable<ChatChannelMessageEvent> sendGiphyGifStickerMediaMessage(String giphyMediaId, String mediaType, String mediaUrl, int giphyMediaWidth, int giphyMediaHeight, String caption);

    int getPrevNextMessagseResultSize();

    /**
     * Takes the chat service's BaseMessage rather than an IMessage; IMessage.sendbirdBaseMessage
     * supplies it where a message has one.
     */
    Observable<ReactionEvent> addMessageReaction(BaseMessage message, String reactionKey);

    Observable<ReactionEvent> removeMessageReaction(BaseMessage message, String reactionKey);
}
