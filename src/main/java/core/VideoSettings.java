/*
 * Holds video playback and picture-in-picture settings, with defaults that a JSON config can
 * override. Seven keys are read unconditionally and the rest only when present. Parsing stops at
 * the first missing or mistyped key, and every field from that point on keeps its default.
 */
package core;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSettings {
    public Boolean autoplay = true;
    public Boolean repeat = true;
    public String playButtonUrl = "";
    public String pauseButtonUrl = "";
    public String muteUrl = "";
    public String unmuteUrl = "";
    public Boolean isBackground = false;
    public Boolean defaultMute = false;
    public String minimizeUrl = "";
    public String expandUrl = "";
    public String closeButtonUrl = "";
    public int pipWidth = 200;
    public int minPipIconSize = 36;
    public int maxPipIconSize = 40;
    public int pipIconMargin = 10;
    public Boolean signupEnabled = true;
    /**
     * Neither this nor signupEnabled or webViewState is read from the config, so they keep these
     * initial values.
     */
    public int logoutPending = 0;
    public int webViewState = 0;

    public VideoSettings() {
    }

    public VideoSettings(JSONObject config) {
        try {
            // These reads throw when a key is missing. If "muteUrl" is absent, for example,
            // muteUrl, unmuteUrl, defaultMute and every optional key below keep their defaults,
            // even when they are present in the config.
            this.autoplay = config.getBoolean("autoplay");
            this.repeat = config.getBoolean("repeat");
            this.playButtonUrl = config.getString("playButtonUrl");
            this.pauseButtonUrl = config.getString("pauseButtonUrl");
            this.muteUrl = config.getString("muteUrl");
            this.unmuteUrl = config.getString("unmuteUrl");
            this.defaultMute = config.getBoolean("defaultMute");

            // Optional keys are checked with has(), so their absence keeps the default. A present
            // key with the wrong type still throws and ends parsing.
            if (config.has("isBackground")) {
                this.isBackground = config.getBoolean("isBackground");
            }
            if (config.has("minimizeUrl")) {
                this.minimizeUrl = config.getString("minimizeUrl");
            }
            if (config.has("expandUrl")) {
                this.expandUrl = config.getString("expandUrl");
            }
            if (config.has("closeButtonUrl")) {
                this.closeButtonUrl = config.getString("closeButtonUrl");
            }
            if (config.has("pipWidth")) {
                this.pipWidth = config.getInt("pipWidth");
            }
            if (config.has("minPipIconSize")) {
                this.minPipIconSize = config.getInt("minPipIconSize");
            }
            if (config.has("maxPipIconSize")) {
                this.maxPipIconSize = config.getInt("maxPipIconSize");
            }
            if (config.has("pipIconMargin")) {
                this.pipIconMargin = config.getInt("pipIconMargin");
            }

        } catch (JSONException ignored) {
        }
    }
}
