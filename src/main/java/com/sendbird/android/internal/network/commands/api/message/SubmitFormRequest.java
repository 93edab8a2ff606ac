/*
 * Describes an HTTP POST that submits the answers for one form attached to a message, in either an
 * open or a group channel. The constructor picks the endpoint template by channel type and fills
 * it. getRequestBody wraps the form key and the answer map into JSON each time it is called.
 * Session, logging and connection settings come from the PostRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class SubmitFormRequest implements PostRequest {
    private boolean isCurrentUserRequired;
    private final long messageId;
    private final String formKey;
    /**
     * The constructor stores the caller's map reference without copying it, and the map is read
     * only when the body is built. So changes the caller makes before sending show up in the body.
     */
    private final Map<String, String> answers;
    private final String url;

    public SubmitFormRequest(ChannelType channelType, String channelUrl, long messageId, String formKey,
            Map<String, String> answers) {
        this.messageId = messageId;
        this.formKey = formKey;
        this.answers = answers;
        // Only OPEN selects the open-channel template. Every other value selects the group-channel
        // template, including null, since null == OPEN is false. Both templates take the encoded
        // channel URL and then the message id.
        url = String.format(channelType == ChannelType.OPEN
                ? API.OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl()
                : API.GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl(),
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
    public boolean isCurrentUserRequired() {
        return isCurrentUserRequired;
    }

    // The single form is sent wrapped in a "forms" array.
    @Override
    public RequestBody getRequestBody() {
        // For formKey "f1" and answers {q1=yes}, the result is
        // {"forms":[{"form_key":"f1","data":answers as converted by toJsonObject}]}.
        JsonObject form = new JsonObject();
        form.addProperty("form_key", formKey);
        form.add("data", (JsonElement) JsonObjectExtensionsKt.toJsonObject(answers));
        JsonObject body = new JsonObject();
        JsonArray forms = new JsonArray();
        forms.add((JsonElement) form);
        body.add("forms", (JsonElement) forms);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) body);
    }
}
