/*
 * Builds the GET that fetches one feed channel through the group-channel endpoint. The constructor
 * fills the endpoint template with the URL-encoded channel URL and uses isInternal to choose the
 * internal or public form. getParams adds fixed query flags asking for membership, read and
 * delivery receipts, and feed-channel handling. Logging is on only for non-internal requests, and
 * the remaining traits come from GetRequest's default implementations.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetFeedChannelRequest implements GetRequest {
    private final String channelUrl;
    private final boolean isInternal;
    private final boolean logEnabled;
    private boolean isCurrentUserRequired;
    private final String url;

    public GetFeedChannelRequest(String channelUrl, boolean isInternal) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        this.channelUrl = channelUrl;
        this.isInternal = isInternal;
        // isInternal selects which URL variant the API entry returns. The channel URL is encoded
        // so that its own slashes and colons stay inside one path segment.
        String baseUrl = API.GROUPCHANNELS_CHANNELURL.url(isInternal);
        String urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(channelUrl);
        String format = String.format(baseUrl, Arrays.copyOf(new Object[]{urlEncodeUtf8}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
        // Logging is the inverse of isInternal: true gives logEnabled false, and false gives true.
        this.logEnabled = !isInternal;
    }

    /**
     * These getters defer entirely to GetRequest's default implementations. Only the URL, logging,
     * params and current-user flag are set by this class.
     */
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final boolean isInternal() {
        return this.isInternal;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean getLogEnabled() {
        return this.logEnabled;
    }

    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    public Map<String, String> getParams() {
        // A new map is built on each call, so a caller that edits it does not affect later calls.
        // All four values are the literal string "true".
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("member", "true");
        linkedHashMap.put("show_read_receipt", "true");
        linkedHashMap.put("show_delivery_receipt", "true");
        linkedHashMap.put("is_feed_channel", "true");
        return linkedHashMap;
    }
}
