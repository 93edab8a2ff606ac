package common;

/**
 * Install attribution data (campaign, media source) as the attribution SDK reported it.
 */
public class AppsFlyerData {
    private static volatile String uri;

    /** The deep-link uri AppsFlyer resolved, or null. */
    public static String getUri() {
        return uri;
    }

    public static void setUri(String value) {
        uri = value;
    }
}
