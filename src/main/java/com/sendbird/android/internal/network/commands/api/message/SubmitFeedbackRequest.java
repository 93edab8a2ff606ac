/*
 * Describes an HTTP POST that adds a rating, and an optional comment, to a message in a group
 * channel. The constructor keeps the rating and comment and formats the feedbacks collection URL
 * from the channel URL and message id. getRequestBody builds the JSON from those stored values on
 * each call. UpdateFeedbackRequest sends a body of the same shape with PUT to one feedback's URL.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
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

public final class SubmitFeedbackRequest implements PostRequest {
    /**
     * Must be non-null, because getRequestBody calls getValue$sendbird_release on it without
     * checking.
     */
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;
    private final String url;

    public SubmitFeedbackRequest(String channelUrl, long messageId, FeedbackRating feedbackRating,
            String feedbackComment) {
        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;
        // No feedback id exists yet when one is being created, so this template takes only two
        // placeholders: the encoded channel URL and the message id.
        url = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public RequestBody getRequestBody() {
        // "rating" is always written. "comment" goes through addIfNonNull, so with comment "ok"
        // the body holds both keys, and with a null comment the result depends on that helper.
        JsonObject body = new JsonObject();
        body.addProperty("rating", feedbackRating.getValue$sendbird_release());
        JsonObjectExtensionsKt.addIfNonNull(body, "comment", feedbackComment);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) body);
    }

    @Override
    public boolean isCurrentUserRequired() {
        // Returns a constant false instead of the PostRequest default.
        return false;
    }
}
