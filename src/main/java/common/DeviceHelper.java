/*
 * Implements the device contracts over the app's context. Two private SharedPreferences files back
 * the config store and the key-value storage, and an ApiCache and, from first use, a LocalDatabase
 * are kept for the process. The identity helpers read the Android ID, package info and signing
 * certificate, and hash with SHA-1 into lower-case hex. Several accessors hand out the same
 * LocalDatabase under different names. The crypto methods return null, which getEncValue turns
 * into an empty string.
 */
package common;

import android.content.Context;

import javax.inject.Provider;

import o.ApiCache;
import o.LocalDatabase;
import shared.DeviceComponent;

/**
 * The device of this process: its storage lives in the app's private preferences.
 */
public class DeviceHelper implements Device, DeviceInfo {
    /**
     * Names of the private preference files. Changing either one points the app at a new, empty
     * file.
     */
    static final String CONFIG_STORE = "Dream11_Config_Store";
    static final String KEY_VALUE_STORE = "D11Storage";

    private final Context context;
    private final DeviceStorage storage;
    private final KeyValueStorage keyValueStorage;
    private final ApiCache apiCache;
    private LocalDatabase database;
    /**
     * volatile, so an id set through setDeviceId on one thread is seen by getDeviceId on another.
     */
    private volatile String deviceId;

    /**
     * Package-private. Every store is made eagerly here except the database, which getDatabase
     * creates lazily.
     */
    DeviceHelper(Context context) {
        this.context = context;
        storage = new DeviceStorage(new ConfigStore(context.getSharedPreferences(CONFIG_STORE, Context.MODE_PRIVATE)),
                new o.SharedPrefsStore(context));
        keyValueStorage = new PreferenceKeyValueStorage(context.getSharedPreferences(KEY_VALUE_STORE, Context.MODE_PRIVATE));
        apiCache = new ApiCache(context);
    }

    @Override
    public DeviceStorage getStorage() {
        return storage;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getConfigProperty(String key) {
        return storage.getConfigStore().getString(key, "");
    }

    @Override
    public String getDeviceId() {
        // An override set through setDeviceId wins; otherwise the Android ID is read afresh on
        // each call.
        if (deviceId != null) {
            return deviceId;
        }
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), "android_id");
        return id == null ? "" : id;
    }

    @Override
    public DeviceComponent getHaptikSdk() {
        // A lambda over the existing key-value storage, so every component returned shares that
        // one store.
        return () -> keyValueStorage;
    }

    @Override
    public Provider<ApiCache> apiCacheProvider() {
        return () -> apiCache;
    }

    /** The app's preferences and asset files, as the features read them. */
    public synchronized LocalDatabase getDatabase() {
        // The method is synchronized, so two first calls on different threads cannot build two
        // databases.
        if (database == null) {
            database = new LocalDatabase(context);
        }
        return database;
    }

    /** The device's preferred ABI. */
    public String getAbi() {
        return android.os.Build.SUPPORTED_ABIS[0];
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public String getAppVersion() {
        String name = getVersionName();
        // Turns a null versionName into "".
        return name == null ? "" : name;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public long getVersionCode() {
        try {
            // PackageInfoCompat gives the long version code on every API level, including the
            // major part where the platform has one.
            return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The SHA-1 of the app's first signing certificate; empty when the app is not signed. */
    public String getSigningSignature() {
        try {
            android.content.pm.Signature[] signatures = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            return signatures == null || signatures.length == 0 ? "" : sha1(signatures[0].toByteArray());
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The SHA-1 of the text's UTF-8 bytes, in lower-case hex. */
    public String sha1(String text) {
        return sha1(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(bytes)) {
                // %02x pads each byte to two digits, so a 20-byte digest always gives 40
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-1, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** Replaces the device's id for this process (a test device's id). */
    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The store of the user's session: the app's preferences. */
    @Override
    public LocalDatabase getSessionManager() {
        return getDatabase();
    }

    /** A link's campaign parameters go to the attribution store. */
    @Override
    public UtmTracker getUtmTracker() {
        // A new AttributionManager on each call; each params value is written to its UTM store.
        return params -> new o.AttributionManager().getUtmStore().setUtmParams(params);
    }

    /** The app's preferences, as the chat feature reads them. */
    public LocalDatabase getStorageProvider() {
        return getDatabase();
    }

    /** The app's version code, as the chat's admin messages compare it. */
    public int getAppVersionCode() {
        // The cast keeps the low 32 bits, which equal the version code as long as it fits in an
        // int.
        return (int) getVersionCode();
    }

    /** A hash of the text (its SHA-1), as the chat names a new group's channel by. */
    public String hash(String text) {
        // Null passes through. Any other text gets the same hex SHA-1 as sha1, which is always 40
        // characters.
        return text == null ? null : sha1(text);
    }

    /**
     * The chat's data is encrypted with the device's secure crypto, whose keys are in no file: no
     * text is encrypted here (null), and callers keep their own fallback.
     */
    public String encrypt(String plainText) {
        return null;
    }

    @Override
    public String getEncValue(String value) {
        // A null value and an encryption that gives null both come out as "", so callers cannot
        // tell them apart.
        String encrypted = value == null ? null : encrypt(value);
        return encrypted == null ? "" : encrypted;
    }

    /** Nothing can be decrypted without the device's keys (see encrypt): null, which callers treat as not decryptable. */
    public String decrypt(String cipherText) {
        return null;
    }

    /** A phone number as the contact sync compares numbers: its digits, the last ten where there are more (chosen). */
    public String normalizeMobileNumber(String number) {
        // For +1 (555) 123-4567 the digits are 15551234567, and the last ten are 5551234567. Null
        // gives "".
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** A user's encrypted metadata: as decrypt. */
    public String decryptMetaData(String metaData) {
        return decrypt(metaData);
    }
}
