/*
 * Describes an HTTP DELETE that removes one feedback entry from a message in a group channel. The
 * constructor fills the per-feedback endpoint template once, and getUrl returns that fixed string
 * on every call. Most settings are taken from the DeleteRequest defaults. Only the body and the
 * current-user flag are overridden here, and instances hold no mutable state.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class DeleteFeedbackRequest implements DeleteRequest {
    private final String url;

    /**
     * The three values fill the template's placeholders in order: the channel URL passed through
     * urlEncodeUtf8, then the message id, then the feedback id, both boxed as Long. For example,
     * message 42 and feedback 7 go into the second and third slots. Swapping the two ids would
     * point the request at a different resource.
     */
    public DeleteFeedbackRequest(String channelUrl, long messageId, long feedbackId) {
        url = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId),
                Long.valueOf(feedbackId)}, 3));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return DeleteRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return DeleteRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return DeleteRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return DeleteRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getParams() {
        return DeleteRequest.DefaultImpls.getParams(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return DeleteRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return DeleteRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return DeleteRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return url;
    }

    // The delete call still sends an empty JSON object as its body.
    @Override
    public RequestBody getRequestBody() {
        return JsonElementExtensionsKt.toRequestBody((JsonElement) new JsonObject());
    }

    /**
     * Returns a constant false here instead of the DeleteRequest default that most other settings
     * use.
     */
    @Override
    public boolean isCurrentUserRequired() {
        return false;
    }
}
