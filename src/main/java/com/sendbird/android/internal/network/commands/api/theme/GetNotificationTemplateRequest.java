/*
 * Describes an HTTP GET that fetches one notification template by key. The constructor places the
 * encoded key into the template endpoint path, and getUrl returns it. Every other GetRequest
 * property comes from GetRequest.DefaultImpls, except isCurrentUserRequired, which returns false.
 * The request adds no query parameters of its own.
 */
package com.sendbird.android.internal.network.commands.api.theme;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

public final class GetNotificationTemplateRequest implements GetRequest {
    private final String url;

    @Override
    public String getUrl() {
        return url;
    }
    /**
     * Returns false unconditionally, unlike requests that defer this flag to the default
     * implementation.
     */
    @Override
    public boolean isCurrentUserRequired() {
        return false;
    }

    public GetNotificationTemplateRequest(String key) {
        super();
        // The key is the only input. It is passed through urlEncodeUtf8 before it is substituted
        // into the path template, and the resulting URL is built once here and returned unchanged
        // by getUrl.
        this.url = String.format(API.NOTIFICATIONS_TEMPLATES_TEMPLATEID.publicUrl(), StringExtensionsKt.urlEncodeUtf8(key));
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
    public Map<String, String> getParams() {
        return GetRequest.DefaultImpls.getParams(this);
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

}
