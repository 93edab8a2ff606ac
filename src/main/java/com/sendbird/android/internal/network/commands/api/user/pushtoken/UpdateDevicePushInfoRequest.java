/*
 * Describes a PUT request that updates device details for one push token of the current user. The
 * constructor uses PushData only to build the URL from the URL-encoded user id, the token type and
 * the URL-encoded token, and keeps just the PushDeviceInfo for later. getRequestBody builds the
 * JSON payload from that info on each call; every other setting delegates to the PutRequest
 * defaults.
 */
package com.sendbird.android.internal.network.commands.api.user.pushtoken;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.user.PushData;
import com.sendbird.android.internal.user.PushDeviceInfo;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDevicePushInfoRequest implements PutRequest {
    private final PushDeviceInfo pushDeviceInfo;
    private final User currentUser;

    public UpdateDevicePushInfoRequest(PushData pushData, PushDeviceInfo pushDeviceInfo, User currentUser) {
        Intrinsics.checkNotNullParameter(pushData, "pushData");
        Intrinsics.checkNotNullParameter(pushDeviceInfo, "pushDeviceInfo");
        this.pushDeviceInfo = pushDeviceInfo;
        this.currentUser = currentUser;
        // The token type is inserted as is, while the user id and the token go through
        // urlEncodeUtf8; String.format fills the pattern's placeholders in this argument order.
        String format = String.format(API.USERS_USERID_PUSH_UPDATE.publicUrl(), Arrays.copyOf(new Object[] {StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null), pushData.getTokenType(), StringExtensionsKt.urlEncodeUtf8(pushData.getToken())}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public final PushDeviceInfo getPushDeviceInfo() {
        return this.pushDeviceInfo;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public RequestBody getRequestBody() {
        // A new JSON object is built on every call, holding the manufacturer under
        // device_manufacturer and the OS version under device_os, read from the stored
        // PushDeviceInfo at that moment.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_manufacturer", getPushDeviceInfo().getManufacturer());
        jsonObject.addProperty("device_os", getPushDeviceInfo().getOsVersion());
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    private final String url;

    /**
     * Unlike the change-log request, this one keeps the PutRequest default for the current-user
     * requirement.
     */
    @Override
    public boolean isCurrentUserRequired() {
        return PutRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}
