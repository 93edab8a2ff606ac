package common;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Install attribution data (campaign, media source) as the attribution SDK reported it, under
 * AppsFlyer's conversion-data keys, with the install's AppsFlyer id.
 */
public class AppsFlyerData {
    private static volatile String uri;

    private final Map<String, String> data;
    private final String appsFlyerId;

    public AppsFlyerData() {
        this(new HashMap<>(), null, null);
    }

    /** The device's id is not kept: no caller reads it back. */
    public AppsFlyerData(Map<String, String> data, String appsFlyerId, String deviceId) {
        this.data = data;
        this.appsFlyerId = appsFlyerId;
    }

    /** The deep-link uri AppsFlyer resolved, or null. */
    public static String getUri() {
        return uri;
    }

    public static void setUri(String value) {
        uri = value;
    }

    public String getAppsFlyerId() {
        return appsFlyerId;
    }

    public String getMedia() {
        return data.get("media_source");
    }

    public String getCampaign() {
        return data.get("campaign");
    }

    public String getAdSet() {
        return data.get("af_adset");
    }

    public String getAd() {
        return data.get("af_ad");
    }

    public String getInstallTime() {
        return data.get("install_time");
    }

    public boolean hasAttributionData() {
        return !data.isEmpty();
    }

    /** The data is of the install's first launch, when its install source is told. */
    public boolean isInstallReady() {
        return "true".equals(data.get("is_first_launch"));
    }

    /** The whole data as JSON text. */
    public String getMetaData() {
        return new JSONObject(data).toString();
    }
}
