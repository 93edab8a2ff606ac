/*
 * Describes an HTTP GET for UI kit configuration. The endpoint URL is fixed, and the app id
 * travels as the single app_id query parameter rather than in the path. The constructor builds
 * both the URL and the one-entry parameter map once, and getParams hands back that same map on
 * every call. All other GetRequest properties, apart from isCurrentUserRequired returning false,
 * come from GetRequest.DefaultImpls.
 */
package com.sendbird.android.internal.network.commands.api.uikit;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

import o.MapFactory;
import kotlin.TuplesKt;

public final class GetUIKitConfigurationRequest implements GetRequest {
    /**
     * Raw app id as given to the constructor, exposed by getAppId; the parameter map holds the
     * encoded form whenever urlEncodeUtf8 returns a non-null value.
     */
    private final String appId;
    private final String url;
    private final Map<String, String> params;

    @Override
    public String getUrl() {
        return url;
    }
    @Override
    public boolean isCurrentUserRequired() {
        return false;
    }

    public GetUIKitConfigurationRequest(String appId) {
        super();
        this.appId = appId;
        // The URL does not depend on appId, so every instance targets the same endpoint.
        this.url = API.SDK_UIKIT_CONFIGURATION.publicUrl();
        // Falls back to the raw app id when it cannot be encoded
        String encodedAppId = StringExtensionsKt.urlEncodeUtf8(appId);
        this.params = MapFactory.singletonMap(
                TuplesKt.to("app_id", encodedAppId != null ? encodedAppId : appId));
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

    public final String getAppId() {
        return appId;
    }

    /**
     * Returns the field built in the constructor rather than building a new map, so every call
     * sees the same single app_id entry.
     */
    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

}
