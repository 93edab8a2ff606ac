package com.sendbird.android;

import com.sendbird.android.internal.pref.LocalCachePrefs;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Notification configuration of an application.
 */
public final class NotificationInfo {

    private final boolean isEnabled;
    private final Map<String, String> feedChannels;
    private final String templateListToken;
    private final long settingsUpdatedAt;

    /**
     * Missing keys fall back to defaults, so an empty object yields disabled, no feed channels, a
     * null token and an update time of 0.
     */
    public NotificationInfo(JsonObject json) {
        this.isEnabled = JsonObjectExtensionsKt.getBooleanOrDefault(json, "enabled", false);
        this.feedChannels = JsonObjectExtensionsKt
                .toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(json, "feed_channels", new JsonObject()));
        this.templateListToken = JsonObjectExtensionsKt.getStringOrNull(json, "template_list_token");
        this.settingsUpdatedAt = JsonObjectExtensionsKt.getLongOrDefault(json, "settings_updated_at", 0L);

        // Only an enabled config writes the changelog flag; a disabled one never clears a flag set
        // earlier, so it stays true once any enabled config has been built.
        if (this.isEnabled) {
            LocalCachePrefs.INSTANCE.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true);
        }
    }

    /**
     * Gets whether this notification feature is enabled on the application or not.
     *
     * @return Whether this notification feature is enabled or not.
     */
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    /**
     * Gets feed channels registered for the application.
     *
     * @return Feed channels.
     */
    public final Map<String, String> getFeedChannels() {
        return this.feedChannels;
    }

    /**
     * Gets the token of the {@link com.sendbird.android.channel.NotificationTemplateList template list} configured on the application.
     *
     * @return Token for the template list configured on this app.
     */
    public final String getTemplateListToken() {
        return this.templateListToken;
    }

    /**
     * Gets the timestamp in milliseconds representing the last time this notification settings changed.
     *
     * @return When the last time the notification settings updated in Unix epoch milliseconds.
     */
    public final long getSettingsUpdatedAt() {
        return this.settingsUpdatedAt;
    }

    /**
     * True when at least one feed channel entry was parsed; an absent or empty "feed_channels"
     * object gives false.
     */
    public final boolean hasFeedChannels$sendbird_release() {
        return !this.feedChannels.isEmpty();
    }

    /**
     * Builds the same keys the constructor reads, so the output can be parsed back into an equal
     * instance. Empty feed channels and a null token are left out, which read back as the same
     * defaults.
     */
    public final JsonObject toJson() {
        JsonObject root = new JsonObject();
        root.addProperty("enabled", this.isEnabled);
        JsonObjectExtensionsKt.addIfNotEmpty(root, "feed_channels", this.feedChannels);
        JsonObjectExtensionsKt.addIfNonNull(root, "template_list_token", this.templateListToken);
        // Written even when 0, the same value the constructor uses for a missing key.
        root.addProperty("settings_updated_at", this.settingsUpdatedAt);
        return root;
    }

    @Override
    public String toString() {
        return "NotificationInfo(isEnabled=" + this.isEnabled + ", feedChannels=" +
                this.feedChannels + ", templateListToken=" + this.templateListToken + ", settingsUpdatedAt=" +
                this.settingsUpdatedAt + ')';
    }
}
