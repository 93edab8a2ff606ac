/*
 * Gathers device, app and network facts from Android's Build constants, system services and Play
 * services for analytics payloads. Most lookups are static and read fresh on each call. Only
 * getAppVersion needs the shared INSTANCE, and appVersion wraps it to turn a missing package into
 * an empty string. The lowercase-named methods further down forward to the getters, so both sets
 * of names report the same values.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/** The device and app facts that every payments analytics event carries (PaymentAnalytics). */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    /** Stable for one device build: derived from the build fingerprint, board and hardware. */
    public static String getDeviceId() {
        // Only build constants go into the id, so it is the same on every call and after a
        // reinstall. nameUUIDFromBytes hashes the text into a name-based (version 3) UUID.
        String source = Build.FINGERPRINT + "/" + Build.BOARD + "/" + Build.HARDWARE;
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The version of the WebView that the payment pages open in; empty when none is known. */
    public static String getBrowserVersion(Context context) {
        // WebView.getCurrentWebViewPackage exists only from API 26, so older devices always get an
        // empty string.
        PackageInfo webView = Build.VERSION.SDK_INT >= 26 ? WebView.getCurrentWebViewPackage() : null;
        return webView == null || webView.versionName == null ? "" : webView.versionName;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The network's country where the phone has one, else the country of the app's locale. */
    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An empty ISO code, as when the phone is not registered on a network, falls through to
        // the locale's country.
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        if (country == null || country.isEmpty()) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        // Locale.ROOT keeps the uppercasing independent of the device language, so "in" becomes
        // "IN". A locale without a country gives an empty string.
        return country.toUpperCase(Locale.ROOT);
    }

    public String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static String getUserAgent() {
        // Returns the platform's default HTTP user agent, or null if that property is not set.
        return System.getProperty("http.agent");
    }

    /** The SDK runs on phones and tablets only, so this is always "true". */
    public static String isMobile() {
        return "true";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getReadableModelName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Width by height in pixels, e.g. "1080x2400". */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The values are pixels in the current orientation, so a phone held sideways reports
        // "2400x1080".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** The name of the mobile network operator; empty without one. */
    public static String getNetworkProvider(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getNetworkOperatorName();
        // A missing service or a null operator name becomes an empty string, so callers never get
        // null.
        return operator == null ? "" : operator;
    }

    /**
     * The advertising id from Google Play services' advertising id provider. The lookup blocks, so
     * it is called off the main thread; where it fails (no Play services), the events carry a null
     * advertiser id.
     */
    public static String getAdvertiserId(Context context) {
        try {
            // getAdvertisingIdInfo throws checked exceptions when Play services are missing or
            // unreachable; every one of them is caught the same way.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return null;
        }
    }

    /* The device facts that CustomDataTracker's events carry, under the names it calls them by. */

    public static String appName(Context context) {
        // loadLabel falls back to the package name when the app has no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's version name; empty when the package manager does not know the app. */
    public static String appVersion(Context context) {
        try {
            return INSTANCE.getAppVersion(context);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String osName() {
        return "Android";
    }

    /** The events' "mobile" value: the app runs on phones and tablets only. */
    public static String deviceType() {
        return isMobile();
    }

    public static String deviceModel() {
        return getModel();
    }

    public static String osVersion() {
        return getOsVersion();
    }

    public static String screenResolution(Context context) {
        return getScreenResolution(context);
    }

    public static String networkProvider(Context context) {
        return getNetworkProvider(context);
    }

    /** Whether the app's process is the one in the foreground. */
    public static boolean isAppInForeground(Context context) {
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills info for the calling process. Any importance other than
        // IMPORTANCE_FOREGROUND, such as visible or cached, returns false.
        android.app.ActivityManager.getMyMemoryState(info);
        return info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
