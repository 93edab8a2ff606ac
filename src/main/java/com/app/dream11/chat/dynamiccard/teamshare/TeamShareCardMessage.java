/*
 * A chat text message that carries a team-share card, a flag for whether team sharing is on, and a
 * function that maps the card to an observable of dynamic card query data. The constructor passes
 * null as TextMessage's third argument and stores the other parts as given. The function is only
 * stored here, so running the query is up to whoever reads it. convertToReplyMessage builds the
 * quoted preview for replies, using the message text when the card has a caption and a generated
 * line otherwise. It returns null when there is no sender or when any step throws.
 */
package com.app.dream11.chat.dynamiccard.teamshare;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

public final class TeamShareCardMessage extends TextMessage implements ITextMessage {
    private final TeamShareCardModel teamShareCard;
    private final boolean isTeamShareEnabled;
    private final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable;

    // Applies default values for the parameters flagged in mask.
    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1 queryObservable, int mask, DefaultConstructorMarker marker) {
        // Only bit 16, isTeamShareEnabled, has a default (false); all other parameters always come
        // from the arguments.
        this(message, sender, replyMessage, teamShareCard, (mask & 16) != 0 ? false : isTeamShareEnabled, queryObservable);
    }

    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1<? super TeamShareCardModel, ? extends Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable) {
        super(message, sender, null, replyMessage);

        this.teamShareCard = teamShareCard;
        this.isTeamShareEnabled = isTeamShareEnabled;
        // The cast narrows the wildcard parameter types to the field's exact type; it only changes
        // the static type of the same function.
        this.queryObservable = (Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>>) queryObservable;
    }

    public final TeamShareCardModel getTeamShareCard() {
        return teamShareCard;
    }

    public final boolean isTeamShareEnabled() {
        return isTeamShareEnabled;
    }

    public final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> getQueryObservable() {
        return queryObservable;
    }

    @Override
    public ReplyMessage convertToReplyMessage() {
        // Any exception from the getters below is swallowed, and the method then returns null, the
        // same result as a missing sender.
        try {
            IChatUser chatUser = getSender();
            if (chatUser != null) {
                String customType = getCustomType();
                long messageId = getMessageId();
                long messageTimestamp = getMessageTimestamp();
                TeamShareCardModel teamShareCard = this.teamShareCard;
                String message;
                // The caption counts as missing when the card is null or its caption is null or
                // empty. Example: uniCode "AB" and team name "Kings" give "AB | Team shared by
                // Kings"; with a null card the text starts with " | Team shared by".
                if (((teamShareCard != null ? teamShareCard.getCaption() : null) == null || teamShareCard.getCaption().length() == 0 ? true : false)) {
                    String uniCode = teamShareCard != null ? teamShareCard.getUniCode() : null;
                    if (uniCode == null) {
                        uniCode = "";
                    }
                    String teamName = chatUser.getTeamName();
                    message = uniCode + " | Team shared by " + (teamName != null ? teamName : "");
                } else {
                    // With a caption present, the message's own text is quoted, not the caption
                    // read from the card.
                    message = getMessage();
                }
                String userId = chatUser.getUserId();
                // A null user id or team name becomes "", but the encrypted metadata and profile
                // picture pass through as they are, possibly null.
                String str1 = userId != null ? userId : "";
                String str2 = chatUser.getTeamName();
                String str3 = str2 != null ? str2 : "";
                String str4 = chatUser.getEncryptedMetaData();
                String str5 = chatUser.getEncryptedProfilePic();

                // The reply reuses this message's custom type, id and timestamp, so it points back
                // to the original message.
                return new ReplyMessage(
                        1,
                        customType,
                        message,
                        null,
                        messageId,
                        messageTimestamp,
                        new ReplyMessageSender(
                                str1,
                                str3,
                                str4,
                                str5
                        ),
                        null,
                        null
                );
            }
        }
        catch (Exception ignored) {
        }
        return null;
    }
}
