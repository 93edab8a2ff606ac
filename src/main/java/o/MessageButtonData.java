/*
 * Value holder for the data behind a message button: the social connection status, channel url,
 * the target user's id, guid and team name, current level, click handler, context, and source,
 * flow and reason strings. equals, hashCode and toString cover all eleven fields, and two null
 * values count as equal. The constructor checks only handler and reason for null; every other
 * reference field may be null.
 */
package o;

import android.content.Context;

import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageButtonData
{
    /**
     * Compared in equals and hashed, so two instances with the same data but different Context
     * objects are unequal unless Context.equals says otherwise.
     */
    private final Context context;
    private final String channelUrl;
    private final SocialHelper.ConnectionStatus connectionStatus;
    private final String currentLevel;
    private final MessageButton.Handler handler;
    private final String flow;
    private final String source;
    private final String teamName;
    /**
     * Not final, but nothing in this class writes it after construction.
     */
    private String reason;
    /**
     * Primitive, so equals compares it with == and hashCode adds it directly.
     */
    private final int userId;
    private final String userGuid;
    
    /**
     * A null handler or reason makes checkNotNullParameter throw before any field is assigned.
     */
    public MessageButtonData(final SocialHelper.ConnectionStatus connectionStatus, final String channelUrl, final String teamName, final int userId, final String userGuid, final String currentLevel, final MessageButton.Handler handler, final Context context, final String source, final String flow, final String reason) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.connectionStatus = connectionStatus;
        this.channelUrl = channelUrl;
        this.teamName = teamName;
        this.userId = userId;
        this.userGuid = userGuid;
        this.currentLevel = currentLevel;
        this.handler = handler;
        this.context = context;
        this.source = source;
        this.flow = flow;
        this.reason = reason;
    }
    
    // Bit 0x400 of the mask selects the default (empty) reason.
    public MessageButtonData(final SocialHelper.ConnectionStatus connectionStatus, final String channelUrl, final String teamName, final int userId, final String userGuid, final String currentLevel, final MessageButton.Handler handler, final Context context, final String source, final String flow, final String reason, final int defaultsMask) {
        // Only bit 0x400 is read. Example: a mask of 0x400 gives an empty reason whatever was
        // passed; a mask of 0 keeps the passed reason, which must then be non-null.
        this(connectionStatus, channelUrl, teamName, userId, userGuid, currentLevel, handler, context, source, flow, (defaultsMask & 0x400) != 0 ? "" : reason);
    }
    
    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }
    
    public final String getChannelUrl() {
        return this.channelUrl;
    }
    
    public final int getUserId() {
        return this.userId;
    }
    
    public final String getCurrentLevel() {
        return this.currentLevel;
    }
    
    public final MessageButton.Handler getHandler() {
        return this.handler;
    }
    
    public final String getSource() {
        return this.source;
    }
    
    public final String getFlow() {
        return this.flow;
    }
    
    public final String getReason() {
        return this.reason;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Same instance is equal without comparing fields.
        if (this == o) {
            return true;
        }
        // instanceof also returns false for null.
        if (!(o instanceof MessageButtonData)) {
            return false;
        }
        final MessageButtonData messageButtonData = (MessageButtonData)o;
        // connectionStatus is compared by reference with ==. The other reference fields use
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        return this.connectionStatus == messageButtonData.connectionStatus && Intrinsics.areEqual((Object)this.channelUrl, (Object)messageButtonData.channelUrl) && Intrinsics.areEqual((Object)this.teamName, (Object)messageButtonData.teamName) && this.userId == messageButtonData.userId && Intrinsics.areEqual((Object)this.userGuid, (Object)messageButtonData.userGuid) && Intrinsics.areEqual((Object)this.currentLevel, (Object)messageButtonData.currentLevel) && Intrinsics.areEqual(this.handler, messageButtonData.handler) && Intrinsics.areEqual(this.context, messageButtonData.context) && Intrinsics.areEqual((Object)this.source, (Object)messageButtonData.source) && Intrinsics.areEqual((Object)this.flow, (Object)messageButtonData.flow) && Intrinsics.areEqual((Object)this.reason, (Object)messageButtonData.reason);
    }
    
    @Override
    public int hashCode() {
        final SocialHelper.ConnectionStatus connectionStatus = this.connectionStatus;
        // n holds the flow hash and stays 0 when flow is null.
        int n = 0;
        int hashCode;
        if (connectionStatus == null) {
            hashCode = 0;
        }
        else {
            hashCode = connectionStatus.hashCode();
        }
        final String channelUrl = this.channelUrl;
        int hashCode2;
        if (channelUrl == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = channelUrl.hashCode();
        }
        final String teamName = this.teamName;
        int hashCode3;
        if (teamName == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = teamName.hashCode();
        }
        final String userGuid = this.userGuid;
        int hashCode4;
        if (userGuid == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = userGuid.hashCode();
        }
        final String currentLevel = this.currentLevel;
        int hashCode5;
        if (currentLevel == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = currentLevel.hashCode();
        }
        // handler is hashed without a null check because the constructor rejects null.
        final int hashCode6 = this.handler.hashCode();
        final Context context = this.context;
        int hashCode7;
        if (context == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = context.hashCode();
        }
        final String source = this.source;
        int hashCode8;
        if (source == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = source.hashCode();
        }
        final String flow = this.flow;
        if (flow != null) {
            n = flow.hashCode();
        }
        // Folds the hashes in field order with multiplier 31, with reason last. Null fields add 0,
        // and int overflow wraps silently. Example: the first two steps with null status and null
        // channel give 0*31+0 = 0. With null team and userId 5, the fold reaches 0*31+5 = 5 before
        // userGuid is mixed in.
        return (((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + this.userId) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + n) * 31 + this.reason.hashCode();
    }
    
    @Override
    public String toString() {
        // Includes handler and context through their own toString; reason is printed even when
        // empty.
        return "MessageButtonData(connectionStatus=" + this.connectionStatus + ", channelUrl=" + this.channelUrl + ", teamName=" + this.teamName + ", userId=" + this.userId + ", userGuid=" + this.userGuid + ", currentLevel=" + this.currentLevel + ", handler=" + this.handler + ", context=" + this.context + ", source=" + this.source + ", flow=" + this.flow + ", reason=" + this.reason + ')';
    }
}
