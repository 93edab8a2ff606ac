/*
 * Builds the PUT that marks messages in one group channel as read. The URL is fixed at
 * construction from the URL-encoded channel URL, and getRequestBody sends the current user's id
 * along with the message ids. The caller supplies and the request stores the current user, and
 * isCurrentUserRequired is set to true for every instance. A secondary constructor substitutes an
 * empty message-id list when that argument is left out.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MarkAsReadRequest implements PutRequest {
    private final String channelUrl;
    private final User currentUser;
    private final boolean isCurrentUserRequired;
    private final List<Long> messageIds;
    private final String url;

    /**
     * currentUser may be null, while channelUrl and messageIds are null-checked. The list is
     * stored as given rather than copied, so any later change by the caller shows up in the body.
     */
    public MarkAsReadRequest(String channelUrl, User currentUser, List<Long> messageIds) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(messageIds, "messageIds");
        this.channelUrl = channelUrl;
        this.currentUser = currentUser;
        this.messageIds = messageIds;
        String publicUrl = API.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl();
        String urlEncodeUtf8 = StringExtensionsKt.urlEncodeUtf8(channelUrl);
        String format = String.format(publicUrl, Arrays.copyOf(new Object[]{urlEncodeUtf8}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
        this.isCurrentUserRequired = true;
    }

    // Bit 4 of the mask means messageIds was omitted and defaults to an empty list.
    public MarkAsReadRequest(String channelUrl, User currentUser, List messageIds, int mask, DefaultConstructorMarker marker) {
        // With mask 4, any passed list is ignored and the empty list is used instead; with mask 0,
        // the given list is kept.
        this(channelUrl, currentUser, (mask & 4) != 0 ? CollectionsKt.emptyList() : messageIds);
    }

    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public User getCurrentUser() {
        return this.currentUser;
    }

    public final List<Long> getMessageIds() {
        return this.messageIds;
    }

    public String getUrl() {
        return this.url;
    }

    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        String userId = null;
        // Reads the user through getCurrentUser() rather than the field directly. A null user
        // leaves userId null, and addIfNonNull then receives null for user_id.
        User user = getCurrentUser();
        if (user != null) {
            userId = user.getUserId();
        }
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "user_id", userId);
        // message_ids is handed to addIfNotEmpty, so with the default empty list, whether the key
        // appears is decided by that helper.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "message_ids", (List<Long>) this.messageIds);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }

    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }
}
