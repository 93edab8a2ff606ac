/*
 * Describes an HTTP PUT that replaces the rating, and the optional comment, of one existing
 * feedback entry on a message in a group channel. The constructor keeps the rating and comment and
 * fills the per-feedback URL from the channel URL, message id and feedback id. getRequestBody
 * builds the JSON from those fields on each call. The URL matches the one DeleteFeedbackRequest
 * builds, and the body matches SubmitFeedbackRequest's.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.message.FeedbackRating;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class UpdateFeedbackRequest implements PutRequest {
    /**
     * Must be non-null, because getRequestBody dereferences it without a check and would throw a
     * NullPointerException.
     */
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;
    private final String url;

    public UpdateFeedbackRequest(String channelUrl, long messageId, long feedbackId, FeedbackRating feedbackRating,
            String feedbackComment) {
        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;
        // There are three placeholders, filled in order: the encoded channel URL, the message id
        // and the feedback id. For example, message 42 and feedback 7 take the second and third
        // slots, just as in DeleteFeedbackRequest.
        url = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId),
                Long.valueOf(feedbackId)}, 3));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PutRequest.DefaultImpls.getCurrentUser(this);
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
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public RequestBody getRequestBody() {
        // "rating" is written on every call, and "comment" is added only through addIfNonNull.
        // Because the fields are final, repeated calls produce equal bodies.
        JsonObject body = new JsonObject();
        body.addProperty("rating", feedbackRating.getValue$sendbird_release());
        JsonObjectExtensionsKt.addIfNonNull(body, "comment", feedbackComment);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) body);
    }

    @Override
    public boolean isCurrentUserRequired() {
        // Returns a constant false instead of the PutRequest default.
        return false;
    }
}
