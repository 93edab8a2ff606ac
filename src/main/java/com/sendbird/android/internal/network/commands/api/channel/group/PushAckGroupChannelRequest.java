/*
 * Builds the POST that acknowledges delivery of a push message, sent to the push-delivery URL
 * fixed at construction. The body carries the push tracking id and the device token. A Session-Key
 * header is added only when a temporary session key was supplied, and the other request traits
 * come from PostRequest's default implementations.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class PushAckGroupChannelRequest implements PostRequest {
    private final String pushToken;
    private final String pushTrackingId;
    private final String tempSessionKey;
    private final String url;
    private boolean isCurrentUserRequired;

    /**
     * tempSessionKey is optional and may be null. pushToken and pushTrackingId are null-checked
     * and throw before any field is set.
     */
    public PushAckGroupChannelRequest(String pushToken, String pushTrackingId, String tempSessionKey) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        Intrinsics.checkNotNullParameter(pushTrackingId, "pushTrackingId");
        this.pushToken = pushToken;
        this.pushTrackingId = pushTrackingId;
        this.tempSessionKey = tempSessionKey;
        // Passing true asks the API entry for the internal form of the push-delivery URL.
        this.url = API.PUSH_DELIVERY.url(true);
    }

    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public final String getPushTrackingId$sendbird_release() {
        return this.pushTrackingId;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    public Map<String, String> getCustomHeader() {
        String str = this.tempSessionKey;
        // An empty key is treated like null: both give an empty read-only map, so no blank
        // Session-Key is sent. Otherwise a one-entry map holds the key.
        Map emptyMap = str == null || str.length() == 0 ? MapsKt.emptyMap() : MapsKt.mapOf(TuplesKt.to("Session-Key", this.tempSessionKey));
        return emptyMap;
    }

    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // Both values passed the constructor's null checks, so each key is present in every body.
        jsonObject.addProperty("push_tracking_id", this.pushTrackingId);
        jsonObject.addProperty("device_token", this.pushToken);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}
