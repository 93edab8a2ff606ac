/*
 * Builds a GET for the current user's channel change logs and marks the query as a feed-channel
 * one. The constructor stores the token-or-timestamp cursor, the params and the user, then derives
 * the URL from that user's id. getParams turns the cursor and params into query values each time
 * it is called. getCurrentUser returns the stored user rather than the GetRequest default, and the
 * list-valued params map is always empty.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.FeedChannelChangeLogsParams;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class MyFeedChannelChangeLogRequest implements GetRequest {
    /**
     * Holds either a Left token string or a Right timestamp. getParams sends one of the two keys,
     * or neither when the value matches neither variant.
     */
    private final Either<String, Long> tokenOrTimestamp;
    private final FeedChannelChangeLogsParams changeLogsParams;
    private final User currentUser;
    private final String url;

    public MyFeedChannelChangeLogRequest(Either<String, Long> tokenOrTimestamp,
            FeedChannelChangeLogsParams changeLogsParams, User currentUser) {
        this.tokenOrTimestamp = tokenOrTimestamp;
        this.changeLogsParams = changeLogsParams;
        this.currentUser = currentUser;
        // currentUser must be assigned before this call, because getCurrentUser reads that field.
        // With a null user, null is what reaches urlEncodeUtf8.
        User user = getCurrentUser();
        url = String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null)}, 1));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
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
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on every call, so a caller that changes the result does not affect
        // later calls.
        Map<String, String> params = new HashMap<>();
        Either<String, Long> tokenOrTimestamp = this.tokenOrTimestamp;
        // Left("abc") adds token=abc through putIfNonNull, and Right(1500L) adds change_ts=1500. A
        // null cursor fails both instanceof checks and adds no cursor key at all.
        if (tokenOrTimestamp instanceof Either.Left) {
            CollectionExtensionsKt.putIfNonNull(params, "token", (String) ((Either.Left) tokenOrTimestamp).getValue());
        } else if (tokenOrTimestamp instanceof Either.Right) {
            params.put("change_ts",
                    String.valueOf(((Number) ((Either.Right) tokenOrTimestamp).getValue()).longValue()));
        }
        // These flags are constant. Only show_empty varies: if getIncludeEmpty() returns false,
        // the query gets show_empty=false. changeLogsParams must be non-null at this point.
        params.put("show_member", "true");
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        params.put("show_empty", String.valueOf(changeLogsParams.getIncludeEmpty()));
        params.put("is_feed_channel", "true");
        return params;
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        // Returns a new empty map on each call, so this request never sends list-valued
        // parameters.
        return new HashMap<>();
    }
}
