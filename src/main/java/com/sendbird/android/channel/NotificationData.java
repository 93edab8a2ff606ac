package com.sendbird.android.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Data required for the notification.
 */
public final class NotificationData {

    private final String label;
    private final String templateKey;
    private final Map<String, String> templateVariables;
    private final List<String> tags;

    /**
     * Every field gets a non-null value: missing strings become empty, a missing variables object
     * becomes an empty map and missing tags an empty list.
     */
    public NotificationData(JsonObject obj) {
        this.label = JsonObjectExtensionsKt.getStringOrDefault(obj, "label", "");
        this.templateKey = JsonObjectExtensionsKt.getStringOrDefault(obj, "template_key", "");
        this.templateVariables = JsonObjectExtensionsKt
                .toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(obj, "template_variables", new JsonObject()));
        // A null here means "tags" was absent or not readable as a string list; both cases end as
        // an empty list.
        List<String> tags = JsonObjectExtensionsKt.getAsStringListOrNull(obj, "tags");
        this.tags = tags == null ? CollectionsKt.emptyList() : tags;
    }

    /**
     * Gets what the notification is about.
     *
     * @return Notification label for this notification data.
     */
    public final String getLabel() {
        return this.label;
    }

    /**
     * Gets the key of {@link NotificationTemplate a notification template} used to render this notification.
     *
     * @return A template key.
     */
    public final String getTemplateKey() {
        return this.templateKey;
    }

    /**
     * Gets values to insert into placeholders in the corresponding template.
     *
     * @return Key-value variables for template.
     */
    public final Map<String, String> getTemplateVariables() {
        return this.templateVariables;
    }

    /**
     * Gets tags of this notification data.
     *
     * @return Tags for this notification data.
     */
    public final List<String> getTags() {
        return this.tags;
    }

    @Override
    public String toString() {
        return "NotificationData(label='" + this.label + "', templateKey='" + this.templateKey +
                "', templateVariables=" + this.templateVariables + ", tags=" + this.tags + ')';
    }
}
