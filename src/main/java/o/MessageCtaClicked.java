/*
 * Models one event as fourteen typed fields and flattens it into a key-value map through
 * getProperties. Six fields are required and checked non-null in the constructor. The other eight
 * may be null, and when they are they are left out of the map entirely. equals, hashCode and
 * toString cover all fourteen fields in declaration order, so events with equal fields compare
 * equal and hash alike.
 */
package o;

import app.Source;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCtaClicked implements DifferentialInterpolator {
    private final TabSelected tabSelected;
    private final BlockFlag blockFlag;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChatChannelMemberCount channelMemberCount;
    private final ConnectionStatus connectionStatus;
    private final CurrentLevel currentLevel;
    private final LoadErrorMessage errorMessage;
    private final FlowString flow;
    private final ChatAdminFlag isAdmin;
    private final CLParser$1 otherUserId;
    private final RecoReason recoReason;
    private final ScreenName screenName;
    private final Source source;

    /**
     * The parameter order matches the field order, and equals, hashCode and toString walk the
     * fields in that same order.
     */
    public MessageCtaClicked(TabSelected _tabSelected, BlockFlag _block_flag, ChannelUrl _channelUrl,
                             ChannelCustomType _channel_custom_type, ChatChannelMemberCount _channel_member_count, ConnectionStatus _connectionStatus,
                             CurrentLevel _current_level, LoadErrorMessage _errorMessage, FlowString _flow, ChatAdminFlag _isAdmin,
                             CLParser$1 _other_user_id, RecoReason _reco_reason, ScreenName _screenName, Source _source) {
        // Only tabSelected, connectionStatus, errorMessage, flow, other_user_id and source are
        // checked. The other eight are accepted as null and treated as optional everywhere else in
        // the class.
        Intrinsics.checkNotNullParameter(_tabSelected, "_tabSelected");
        Intrinsics.checkNotNullParameter(_connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(_errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(_flow, "_flow");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.tabSelected = _tabSelected;
        this.blockFlag = _block_flag;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.connectionStatus = _connectionStatus;
        this.currentLevel = _current_level;
        this.errorMessage = _errorMessage;
        this.flow = _flow;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.recoReason = _reco_reason;
        this.screenName = _screenName;
        this.source = _source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so adding or removing entries in the result does not
        // touch this event or later results.
        Map<String, Object> hashMap = new HashMap<String, Object>();
        // The eventName entry separates this map from the maps built by the other events here,
        // which share keys such as channelUrl and isAdmin.
        hashMap.put("eventName", "MessageCtaClicked");
        // Key strings mix casings ("TabSelected", "block_flag", "channelUrl"). Changing one
        // changes the map's contents, so keep them exactly as written.
        hashMap.put("TabSelected", this.tabSelected.getValue());
        BlockFlag blockFlag = this.blockFlag;
        // Optional fields are skipped when null, so the key is absent rather than mapped to null.
        // With only the required fields set, the map holds seven entries: eventName plus six.
        if (blockFlag != null) {
            hashMap.put("block_flag", blockFlag.getValue());
        }
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            hashMap.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChatChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            // This field's payload value comes from value() rather than getValue(), unlike the
            // wrapper fields around it.
            hashMap.put("channel_member_count", channelMemberCount.value());
        }
        // Required fields are written without a null check because the constructor guarantees
        // them.
        hashMap.put("connectionStatus", this.connectionStatus.getValue());
        CurrentLevel currentLevel = this.currentLevel;
        if (currentLevel != null) {
            hashMap.put("current_level", currentLevel.value());
        }
        // errorMessage is required in this event, so it is written unconditionally. In
        // MessageListLoadFailed the same type is optional and guarded.
        hashMap.put("errorMessage", this.errorMessage.value());
        hashMap.put("flow", this.flow.getValue());
        ChatAdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.value());
        }
        hashMap.put("other_user_id", this.otherUserId.value());
        RecoReason recoReason = this.recoReason;
        if (recoReason != null) {
            hashMap.put("reco_reason", recoReason.getValue());
        }
        ScreenName screenName = this.screenName;
        if (screenName != null) {
            hashMap.put("screenName", screenName.getValue());
        }
        hashMap.put("source", this.source.getValue());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        // The check is an identity short-circuit, then a type check that also rejects null, then a
        // field-by-field comparison that stops at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageCtaClicked)) {
            return false;
        }
        MessageCtaClicked messageCtaClicked = (MessageCtaClicked) obj;
        // Intrinsics.areEqual treats two nulls as equal, so optional fields left null on both
        // sides do not break equality.
        if (!Intrinsics.areEqual(this.tabSelected, messageCtaClicked.tabSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockFlag, messageCtaClicked.blockFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, messageCtaClicked.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, messageCtaClicked.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, messageCtaClicked.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionStatus, messageCtaClicked.connectionStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLevel, messageCtaClicked.currentLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, messageCtaClicked.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flow, messageCtaClicked.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, messageCtaClicked.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, messageCtaClicked.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoReason, messageCtaClicked.recoReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, messageCtaClicked.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, messageCtaClicked.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier fold: each step is the previous value times 31 plus the next
        // field's hash, and a null optional field adds 0. For two fields hashing to 1 and 2, the
        // partial result is 1*31+2=33. Int overflow wraps silently, which does no harm to a hash.
        int hashCode = this.tabSelected.hashCode();
        BlockFlag blockFlag = this.blockFlag;
        // i holds the screenName contribution and stays 0 when screenName is null.
        int i = 0;
        int hashCode2 = (hashCode * 31) + (blockFlag == null ? 0 : blockFlag.hashCode());
        ChannelUrl channelUrl = this.channelUrl;
        int hashCode3 = (hashCode2 * 31) + (channelUrl == null ? 0 : channelUrl.hashCode());
        ChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode4 = (hashCode3 * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        ChatChannelMemberCount channelMemberCount = this.channelMemberCount;
        // Several fields are folded in one expression here. The grouping still applies *31 once
        // per field, so the result equals a step-by-step fold in field order.
        int hashCode5 = (((((((hashCode4 * 31) + (channelMemberCount == null ? 0 : channelMemberCount.hashCode())) * 31) + this.connectionStatus.hashCode()) * 31) + (this.currentLevel == null ? 0 : this.currentLevel.hashCode())) * 31) + this.errorMessage.hashCode();
        int hashCode6 = (((((hashCode5 * 31) + this.flow.hashCode()) * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31) + this.otherUserId.hashCode();
        RecoReason recoReason = this.recoReason;
        int hashCode7 = (hashCode6 * 31) + (recoReason == null ? 0 : recoReason.hashCode());
        ScreenName screenName = this.screenName;
        if (screenName != null) {
            i = screenName.hashCode();
        }
        // source is folded last. Every field compared in equals is included, which keeps equal
        // events' hashes equal.
        return (((hashCode7 * 31) + i) * 31) + this.source.hashCode();
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names, and null optional fields print as "null".
        return "MessageCtaClicked(_tabSelected=" + this.tabSelected + ", _block_flag=" + this.blockFlag + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _connectionStatus=" + this.connectionStatus + ", _current_level=" + this.currentLevel + ", _errorMessage=" + this.errorMessage + ", _flow=" + this.flow + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _reco_reason=" + this.recoReason + ", _screenName=" + this.screenName + ", _source=" + this.source + ')';
    }
}
