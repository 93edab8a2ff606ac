/*
 * Describes a GET request for member change logs, resumed either from a token or from a timestamp.
 * The constructor fixes all state: it builds the URL from the current user's URL-encoded id and
 * fills the query map from the Either argument. Getters then hand that fixed state to the request
 * layer, and every setting without its own field falls back to the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.user;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class GetMemberChangeLogsRequest implements GetRequest {
    private final User currentUser;
    private final Map<String, String> mutableParams;
    private final String url;

    public GetMemberChangeLogsRequest(Either<String, Long> tokenOrTimestamp, User currentUser) {
        Intrinsics.checkNotNullParameter(tokenOrTimestamp, "tokenOrTimestamp");
        this.tokenOrTimestamp = tokenOrTimestamp;
        this.currentUser = currentUser;
        // The current user is read through getCurrentUser(), which the line above has already set;
        // with no current user, null is passed to urlEncodeUtf8.
        String format = String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS.publicUrl(), Arrays.copyOf(new Object[] {StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
        // Unlike the GetRequest default, this request always reports that it needs a current user,
        // whose id the URL is built from.
        this.isCurrentUserRequired = true;
        // Insertion-ordered map holding at most one entry, chosen by which side of the Either was
        // given.
        Map map = (Map) new LinkedHashMap();
        if (tokenOrTimestamp instanceof Either.Left) {
            map.put("token", ((Either.Left) tokenOrTimestamp).getValue());
        } else if (tokenOrTimestamp instanceof Either.Right) {
            // A Right timestamp is sent as its decimal string, so Right(12345L) becomes
            // change_ts=12345; a Left puts the token string under token instead.
            map.put("change_ts", String.valueOf(((Number) ((Either.Right) tokenOrTimestamp).getValue()).longValue()));
        }
        this.mutableParams = map;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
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

    /**
     * Exposes the live map, so changes made through it show up in later getParams() results.
     */
    public final Map<String, String> getMutableParams$sendbird_release() {
        return this.mutableParams;
    }

    @Override
    public Map<String, String> getParams() {
        // Returns a copy, so callers going through the request interface cannot change the stored
        // parameters.
        return MapsKt.toMap(this.mutableParams);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    private final Either<String, Long> tokenOrTimestamp;

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    private final boolean isCurrentUserRequired;
}
