/*
 * Describes the POST that logs a user in. The constructor builds the login URL once from the
 * URL-encoded user id. getRequestBody serializes the session options to JSON on each call, and
 * getCustomHeader adds the access token only when one is given. Other request traits either come
 * from PostRequest's default implementations or are read from this class's fields.
 */
package com.sendbird.android.internal.network.commands.api.auth;

import com.sendbird.android.internal.constant.Service;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticateRequest implements PostRequest {
    private final String accessToken;
    private final String appId;
    private boolean autoRefreshSession;
    private final boolean expiringSession;
    private final String includeExtraData;
    private boolean isCurrentUserRequired;
    private boolean isSessionKeyRequired;
    private final List<Service> services;
    private final String url;
    private final boolean useLocalCache;
    private boolean waitUntilConnected;

    /**
     * accessToken may be null. userId, appId, services and includeExtraData are null-checked
     * first, so a null in any of them throws before any field is set.
     */
    public AuthenticateRequest(String userId, String appId, String accessToken, boolean expiringSession, List<? extends Service> services, boolean useLocalCache, String includeExtraData) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(services, "services");
        Intrinsics.checkNotNullParameter(includeExtraData, "includeExtraData");
        this.appId = appId;
        this.accessToken = accessToken;
        this.expiringSession = expiringSession;
        this.services = (List<Service>) services;
        this.useLocalCache = useLocalCache;
        this.includeExtraData = includeExtraData;
        String publicUrl = API.USERS_USERID_LOGIN.publicUrl();
        // The user id is URL-encoded before it is substituted, so reserved characters in the id
        // cannot break the path structure.
        String urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(userId);
        // The public URL template takes one format argument, which is the encoded id.
        String format = String.format(publicUrl, Arrays.copyOf(new Object[]{urlEncodeUtf8}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
    }

    /**
     * Members that delegate to PostRequest.DefaultImpls take their values from the interface
     * defaults. Only the URL, body, headers and flag getters are answered by this class itself.
     */
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("expiring_session", Boolean.valueOf(this.expiringSession));
        List<Service> list = this.services;
        // Maps each Service to its wire value. The ArrayList is pre-sized from the list, and
        // collectionSizeOrDefault uses 10 only when the input is not a Collection.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Service value : list) {
            collection.add(value.getValue());
        }
        // The mapped values go in under "services" through addIfNotEmpty rather than addProperty.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "services", (List<String>) (List) collection);
        // include_logi and uikit_config are sent as true on every request, whatever the
        // constructor was given.
        jsonObject.addProperty("include_logi", Boolean.TRUE);
        jsonObject.addProperty("include_extra_data", this.includeExtraData);
        jsonObject.addProperty("uikit_config", Boolean.TRUE);
        // The flags expiring_session and use_local_cache come from the constructor, and app_id and
        // include_extra_data are copied as given.
        jsonObject.addProperty("use_local_cache", Boolean.valueOf(this.useLocalCache));
        jsonObject.addProperty("app_id", this.appId);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }

    public Map<String, String> getCustomHeader() {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        String str = this.accessToken;
        // A null or empty token yields an empty header map, so no Access-Token header with a blank
        // value is sent.
        if (str == null || str.length() == 0) {
            return linkedHashMap;
        }
        linkedHashMap.put("Access-Token", this.accessToken);
        return linkedHashMap;
    }

    public boolean isSessionKeyRequired() {
        return this.isSessionKeyRequired;
    }

    public boolean getAutoRefreshSession() {
        return this.autoRefreshSession;
    }

    public boolean getWaitUntilConnected() {
        return this.waitUntilConnected;
    }
}
