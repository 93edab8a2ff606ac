/*
 * Describes an HTTP GET for a channel's pinned messages. The constructor picks the open- or
 * group-channel endpoint and fills the channel URL into it, and getParams adds only the optional
 * query values the caller supplied. Apart from the URL, the parameter map and
 * isCurrentUserRequired, which returns false, every GetRequest property delegates to
 * GetRequest.DefaultImpls. All fields are final and set once in the constructor.
 */
package com.sendbird.android.internal.network.commands.api.query.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.common.MessagePayloadParams;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetPinnedMessageListRequest implements GetRequest {
    private final String channelUrl;
    private final String token;
    private final Integer limit;
    private final MessagePayloadParams messagePayloadParams;
    private final Boolean includePollDetails;
    private final String url;

    @Override
    public String getUrl() {
        return url;
    }
    @Override
    public boolean isCurrentUserRequired() {
        return false;
    }

    public GetPinnedMessageListRequest(ChannelType channelType, String channelUrl, String token, Integer limit, MessagePayloadParams messagePayloadParams, Boolean includePollDetails) {
        super();
        this.channelUrl = channelUrl;
        this.token = token;
        this.limit = limit;
        this.messagePayloadParams = messagePayloadParams;
        this.includePollDetails = includePollDetails;
        // Only ChannelType.OPEN selects the open-channel template. Every other type falls to the
        // group-channel template, and so does a null type, since the comparison is by reference.
        // The channel URL is passed through urlEncodeUtf8 before it is substituted into the path.
        this.url = channelType == ChannelType.OPEN ? String.format(API.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), StringExtensionsKt.urlEncodeUtf8(this.channelUrl)) : String.format(API.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), StringExtensionsKt.urlEncodeUtf8(this.channelUrl));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new LinkedHashMap<>();
        // token must be non-null because length() is called on it; an empty token is left out of
        // the map rather than sent blank.
        if (this.token.length() > 0) {
            map.put("token", this.token);
        }

        // A limit of 50 becomes "50", while a null limit is handed to putIfNonNull as null.
        CollectionExtensionsKt.putIfNonNull(map, "limit", this.limit != null ? this.limit.toString() : null);
        // Payload options are merged into the same map by the put helper; this step is skipped
        // entirely when no MessagePayloadParams were given.
        if (this.messagePayloadParams != null) {
            CollectionExtensionsKt.put(map, this.messagePayloadParams);
        }

        // Only a non-null flag is sent, so Boolean.TRUE gives include_poll_details=true, while
        // null omits the key.
        if (this.includePollDetails != null) {
            map.put("include_poll_details", String.valueOf(this.includePollDetails.booleanValue()));
        }
        return map;
    }


}
