/*
 * Describes an HTTP GET that lists the current user's feed channels. The constructor builds the
 * endpoint path from the current user's id, and getParams supplies fixed query flags plus the
 * caller's token, limit and empty-channel choice. The network layer reads the request through the
 * GetRequest getters. Only the URL, the OkHttp client type, the current user and the two parameter
 * maps are set here; the rest delegate to GetRequest.DefaultImpls. All state is final and set once
 * in the constructor.
 */
package com.sendbird.android.internal.network.commands.api.query.channel;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetFeedChannelListRequest implements GetRequest {
    private final int limit;
    private final boolean includeEmpty;
    private final String url;
    private final User currentUser;

    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public OkHttpType getOkHttpType() {
        return OkHttpType.DEFAULT;
    }
    /**
     * Paging token sent as the "token" query parameter; getParams puts it into the map as is, even
     * when it is empty or null.
     */
    private final String token;

    public GetFeedChannelListRequest(String token, int limit, boolean includeEmpty, User currentUser) {
        super();
        this.token = token;
        this.limit = limit;
        this.includeEmpty = includeEmpty;
        this.currentUser = currentUser;
        // currentUser must be assigned before this line, because the user id is read back through
        // getCurrentUser(); with a null user the encoder is handed null instead of an id.
        this.url = String.format(API.USERS_USERID_MYGROUPCHANNELS.publicUrl(), StringExtensionsKt.urlEncodeUtf8(this.getCurrentUser() != null ? 
            this.getCurrentUser().getUserId() : null));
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

    /**
     * LinkedHashMap keeps insertion order, so parameters come out in the order written. For
     * example, limit 20 with includeEmpty false gives limit=20 and show_empty=false. The receipt,
     * member and feed flags are always "true", and the order is always latest last message.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", this.token);
        map.put("limit", String.valueOf(this.limit));
        map.put("show_read_receipt", "true");
        map.put("show_delivery_receipt", "true");
        map.put("show_member", "true");
        map.put("is_feed_channel", "true");
        map.put("show_empty", String.valueOf(this.includeEmpty));
        map.put("order", GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.getValue());
        return map;
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return new LinkedHashMap<>();
    }

    @Override
    public User getCurrentUser() {
        return currentUser;
    }

}
