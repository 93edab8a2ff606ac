/*
 * Collects device, network and hardware facts behind one lazily created BinderThread singleton,
 * and routes string encryption through two crypto helpers. Creation stores the context statically,
 * starts building an AttrRes on a background scheduler and, outside the push process, eagerly
 * reads identifiers, telephony data, FractionRes values, the connectivity manager and the
 * advertising id. Many getters fill a static or instance cache on first call and reuse it, falling
 * back to "", "0", -1, false or a {-1, -1} pair when a platform call fails. getHolder and
 * getSecureCrypto both resolve attributes, and that blocks on a latch until the background AttrRes
 * exists, so the first such call waits for that load.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.app.dream11.chat.AESCrypt;
import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.device.IDexguardSecure;
import com.app.dream11.dream11.AppConstants;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class AnimatorRes implements BinderThread {
    /**
     * Cache for Build.PRODUCT, filled by getProductName.
     */
    private static String secureKeyA = "";
    /**
     * Static, so every caller shares one secure crypto object once getSecureCrypto has created it.
     */
    private static IDexguardSecure secureCrypto;
    private static String sdkVersion = "";
    /**
     * Static result of DisplayContext.$values(), while the flag that guards it,
     * displayInitialized, belongs to the instance.
     */
    private static int displayMode;
    private static String densityBucket = "";
    private static String webViewData = "";
    /**
     * Chooses the char-index branch of decodeString, but that branch is reached only when
     * cipherFlag is false.
     */
    private static boolean useOffsetKey;
    private static Context appContext;
    private static String advertisingId = "";
    private static String cachedArch = "";
    private static BinderThread instance;
    private static String modelName = "";
    private static int counter;
    private static String cachedInitSettings = "";
    private static String cachedMacAddress = "";
    private static String cachedCodename = "";
    /**
     * Character table and subtracted shift used by decodeString; initDecodeTable sets both in the
     * static initializer.
     */
    private static char[] cipherChars;
    private static int cipherOffset;
    private static boolean cipherFlag;
    private static String deviceId;
    private static String uniqueId;
    private static String platformKey;
    /**
     * Monitor for the double-checked creation in getInstance; it is assigned after initDecodeTable
     * in the static block.
     */
    private static final Object lock;
    private static int seed;
    private invalidate sessionHolder;
    private AttrRes attr;
    private ConnectivityManager connectivityManager;
    private message holder;
    private int fractionLevel;
    /**
     * Starts as "0" so getDeviceIdStr has a value even when telephony cannot be read or the push
     * process skips loading.
     */
    private String deviceImei = "0";
    private String networkOperator = "";
    private String manufacturerName = "";
    /**
     * Set once getDisplayMode has computed displayMode; it has no synchronization, so two threads
     * may both compute it.
     */
    boolean displayInitialized;
    /**
     * Counted down once, by the AttrRes consumer in loadAttrAsync; getAttr waits on it while attr
     * is still null.
     */
    private final CountDownLatch attrLatch;

    static {
        seed = 1;
        deviceId = "";
        uniqueId = "";
        platformKey = "";
        // The decode table must exist before any decodeString call, and getSecureCrypto is the
        // code that calls it.
        initDecodeTable();
        lock = new Object();
        int i = counter + 93;
        seed = i % 128;
        if (i % 2 == 0) {
            ((AnimatorRes) null).hashCode();
        }
    }

    private AnimatorRes(Context context) {
        this.displayInitialized = false;
        this.attrLatch = new CountDownLatch(1);
        // The context is kept in a static field, so it outlives this object and every static
        // helper reads it.
        appContext = context;
        // Starts the background AttrRes build first, because the holder and secure crypto created
        // later in this constructor block until it finishes.
        loadAttrAsync();
        // In the push process the constructor stops here, so deviceId, sdkVersion and uniqueId
        // stay "", deviceImei stays "0" and fractionLevel stays 0.
        if (ProcessUtils.isPushProcess()) {
            int i = seed + 41;
            counter = i % 128;
            if (i % 2 == 0) {
                return;
            }
            ((AnimatorRes) null).hashCode();
            return;
        }
        // Reads ids first, then telephony, FractionRes values and the connectivity manager; none
        // of these depends on another.
        loadDeviceIds();
        loadTelephonyInfo();
        loadFractionInfo();
        loadConnectivityManager();
        // loadAdvertisingId calls getHolder, which resolves an attribute and therefore waits for
        // the AttrRes started above; $values() is then called on the returned stream.
        loadAdvertisingId().$values();
        int i3 = counter + 63;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override // o.BinderThread
    public invalidate getSessionHolder() {
        int i = seed + 45;
        counter = i % 128;
        int i2 = i % 2;
        if (this.sessionHolder == null) {
            int i3 = counter + 59;
            seed = i3 % 128;
            int i4 = i3 % 2;
            // Built lazily from the holder's valueOf() result, without a lock, so concurrent first
            // calls may each build one and the last assignment wins.
            this.sessionHolder = invalidate.Instrument(getHolder().valueOf());
        }
        invalidate result = this.sessionHolder;
        int i5 = counter + 29;
        seed = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    private void loadAttrAsync() {
        // The AttrRes constructor runs inside the callable that the chain is given with
        // Schedulers.io(), keeping that work off the calling thread.
        Observable.Instrument((Callable<AttrRes>) () -> {
            AttrRes created = new AttrRes(appContext);
            int i = counter + 9;
            seed = i % 128;
            int i2 = i % 2;
            return created;
        }).valueOf(Schedulers.io()).values(res -> {
            int i = counter + 45;
            seed = i % 128;
            if (i % 2 == 0) {
                // The value is stored before the latch is released, so a thread woken in getAttr
                // sees a non-null attr.
                this.attr = res;
                this.attrLatch.countDown();
                int length = ((Object[]) null).length;
                return;
            }
            this.attr = res;
            this.attrLatch.countDown();
        });
        int i = seed + 33;
        counter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    // Waits for the asynchronous load; builds the value directly if the wait is interrupted.
    private AttrRes getAttr() {
        int i = counter + 63;
        seed = i % 128;
        int i2 = i % 2;
        // A non-null attr skips the latch, so calls after the first load return without waiting.
        if (this.attr == null) {
            int i3 = seed + 23;
            counter = i3 % 128;
            try {
                if (i3 % 2 == 0) {
                    this.attrLatch.await();
                } else {
                    this.attrLatch.await();
                    ((AnimatorRes) null).hashCode();
                }
            } catch (InterruptedException e) {
                // The fallback object is built on the calling thread; the background consumer may
                // still assign its own object to attr later.
                this.attr = new AttrRes(appContext);
            }
        }
        return this.attr;
    }

    @Override // o.BinderThread
    public String resolveAttr(String str) {
        int i = counter + 57;
        seed = i % 128;
        if (i % 2 != 0) {
            // Delegates to the AttrRes valueOf lookup, waiting for the background load on first
            // use.
            return getAttr().valueOf(str);
        }
        String valueOf = getAttr().valueOf(str);
        int i2 = 59 / 0;
        return valueOf;
    }

    /**
     * Only the context from the first call is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static BinderThread getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Checked again inside the lock so two threads racing past the outer check still
                // create only one instance.
                if (instance == null) {
                    instance = new AnimatorRes(context);
                }
            }
        }
        return instance;
    }

    @Override // o.BinderThread
    public Context getContext() {
        int i = counter + 37;
        seed = i % 128;
        int i2 = i % 2;
        // Returns the static context stored by the constructor, i.e. the one passed to the first
        // getInstance.
        Context context = appContext;
        int i3 = counter + 79;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return context;
    }

    @Override // o.BinderThread
    public animateToMode getMode() {
        int i = counter + 35;
        seed = i % 128;
        int i2 = i % 2;
        // Calls animateToMode.values() on every request; nothing is cached here.
        animateToMode values = animateToMode.values();
        int i3 = counter + 81;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return values;
    }

    @Override // o.BinderThread
    public int getFractionLevel() {
        int i = seed + 63;
        counter = i % 128;
        int i2 = i % 2;
        // Set by loadFractionInfo from FractionRes.valueOf(); stays 0 in the push process.
        int i3 = this.fractionLevel;
        int i4 = counter + 87;
        seed = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }

    @Override // o.BinderThread
    public String getUniqueId() {
        int i = counter + 25;
        seed = i % 128;
        int i2 = i % 2;
        // Set by loadFractionInfo from FractionRes.Instrument(); "" when the push process skipped
        // that load.
        String str = uniqueId;
        int i3 = seed + 115;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 34 / 0;
        }
        return str;
    }

    @Override // o.BinderThread
    public String getAdvertisingId() {
        int i = seed + 87;
        counter = i % 128;
        // Returns whatever loadAdvertisingId has stored so far, which is "" until the holder has a
        // stored id or the fetch completes.
        String str = advertisingId;
        if (i % 2 == 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }

    @Override // o.BinderThread
    public String getDeviceId() {
        int i = seed + 111;
        counter = i % 128;
        int i2 = i % 2;
        // When either getFillInIntent flag is set, a non-empty "deviceId" entry from the holder's
        // store takes priority over the static value.
        if (getFillInIntent.values.booleanValue() || getFillInIntent.valueOf) {
            String storedId = getHolder().valueOf().valueOf("deviceId", "");
            if (!storedId.isEmpty()) {
                int i3 = counter + 33;
                seed = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 22 / 0;
                }
                return storedId;
            }
        }
        // Falls back to the value from Settings.Secure "android_id", or to what setDeviceId last
        // stored.
        return deviceId;
    }

    @Override // o.BinderThread
    public String getDeviceIdStr() {
        int i = counter + 49;
        seed = i % 128;
        String str = this.deviceImei;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // TelephonyManager.getDeviceId may have stored null, so null and "" are both reported as
        // "0".
        if (str == null) {
            return "0";
        }
        if (!str.isEmpty()) {
            int i2 = counter + 43;
            seed = i2 % 128;
            String result;
            if (i2 % 2 == 0) {
                result = this.deviceImei;
                int length = ((Object[]) null).length;
            } else {
                result = this.deviceImei;
            }
            int i3 = seed + 117;
            counter = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }
        return "0";
    }

    @Override // o.BinderThread
    public String getMacAddress() {
        // The Wi-Fi manager is queried only when removeItemAt.$values returns true for the cached
        // address; otherwise the cache is returned as is.
        if (removeItemAt.$values(cachedMacAddress)) {
            int i = seed + 87;
            counter = i % 128;
            WifiInfo connectionInfo = ((WifiManager) appContext.getApplicationContext()
                    .getSystemService("wifi")).getConnectionInfo();
            String macAddress;
            try {
                // When buildInternal.valueOf rejects the reported address, "" is cached instead of
                // it.
                boolean invalid = buildInternal.valueOf(connectionInfo.getMacAddress());
                if (i % 2 != 0) {
                    int i2 = 5 / 0;
                }
                if (invalid) {
                    macAddress = "";
                    int i3 = counter + 7;
                    seed = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    macAddress = connectionInfo.getMacAddress();
                }
            } catch (Exception e) {
                // On any failure the cache is left untouched and its current value returned, so a
                // later call tries again.
                return cachedMacAddress;
            }
            cachedMacAddress = macAddress;
        }
        return cachedMacAddress;
    }

    @Override // o.BinderThread
    public String getProductName() {
        // Build.PRODUCT is copied into the cache only when removeItemAt.$values returns true for
        // it.
        if (removeItemAt.$values(secureKeyA)) {
            secureKeyA = Build.PRODUCT;
            int i = counter + 75;
            seed = i % 128;
            int i2 = i % 2;
        }
        String str = secureKeyA;
        int i = counter + 35;
        seed = i % 128;
        if (i % 2 == 0) {
            ((AnimatorRes) null).hashCode();
        }
        return str;
    }

    @Override // o.BinderThread
    public String getManufacturer() {
        // Same lazy copy as getProductName, but into an instance field holding Build.MANUFACTURER.
        if (removeItemAt.$values(this.manufacturerName)) {
            int i = counter + 39;
            seed = i % 128;
            int i2 = i % 2;
            this.manufacturerName = Build.MANUFACTURER;
            int i3 = seed + 37;
            counter = i3 % 128;
            int i4 = i3 % 2;
        }
        return this.manufacturerName;
    }

    @Override // o.BinderThread
    public String getSdkVersion() {
        String str;
        int i = seed + 91;
        counter = i % 128;
        if (i % 2 == 0) {
            // sdkVersion is SDK_INT as text, written by loadDeviceIds; it stays "" in the push
            // process.
            str = sdkVersion;
        } else {
            str = sdkVersion;
            ((AnimatorRes) null).hashCode();
        }
        return str;
    }

    @Override // o.BinderThread
    public String getInitSettings() {
        int i = seed + 85;
        counter = i % 128;
        if (i % 2 != 0) {
            // densityBucket is recomputed only when removeItemAt.$values returns true for the
            // cached label.
            boolean empty = removeItemAt.$values(densityBucket);
            int i2 = 60 / 0;
            if (!empty) {
                return densityBucket;
            }
        } else if (!removeItemAt.$values(densityBucket)) {
            return densityBucket;
        }
        // Stores the label from computeDensityBucket in a static field, so every later call reuses
        // it.
        densityBucket = computeDensityBucket();
        int i3 = counter + 103;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return densityBucket;
    }

    @Override // o.BinderThread
    public String getModelName() {
        int i = seed + 53;
        counter = i % 128;
        if (i % 2 != 0) {
            // Build.MODEL is copied into the static cache only when removeItemAt.$values returns
            // true for it.
            boolean empty = removeItemAt.$values(modelName);
            ((AnimatorRes) null).hashCode();
            if (empty) {
                modelName = Build.MODEL;
            }
        } else if (removeItemAt.$values(modelName)) {
            modelName = Build.MODEL;
        }
        String str = modelName;
        int i2 = counter + 31;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 95 / 0;
        }
        return str;
    }

    @Override // o.BinderThread
    public String getCodename() {
        int i = counter + 65;
        seed = i % 128;
        int i1 = i % 2;
        // Scans the public static ints of Build.VERSION_CODES for one equal to the running SDK
        // level and returns that constant's name.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String name = field.getName();
            int i2 = -1;
            try {
                // For a static field the object argument is ignored, so any object works; a field
                // that is not an int leaves i2 at -1 and is skipped.
                i2 = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e2) {
            } catch (NullPointerException e3) {
            }
            // The first field with a match wins, and getFields does not promise an order, so a
            // level shared by two names may return either one.
            if (i2 == Build.VERSION.SDK_INT) {
                int i3 = counter + 93;
                seed = i3 % 128;
                if (i3 % 2 != 0) {
                    return name;
                }
                int length = ((Object[]) null).length;
                return name;
            }
        }
        // When no constant matches, for example on a level newer than the bundled class, the
        // release string is returned instead.
        return Build.VERSION.RELEASE;
    }

    @Override // o.BinderThread
    public message getHolder() {
        if (this.holder == null) {
            // Double-checked creation on this object; getSecureCrypto locks the same monitor,
            // which works because Java monitors are reentrant.
            synchronized (this) {
                if (this.holder == null) {
                    // The holder needs the secure crypto and an attribute resolved for the key
                    // from IntentSenderRequest.$values(), so this line can wait for the AttrRes
                    // load.
                    this.holder = new ColorInt(appContext, getSecureCrypto(), resolveAttr(IntentSenderRequest.$values()));
                }
            }
        }
        return this.holder;
    }

    @Override // o.BinderThread
    public String getArchCached() {
        int i = seed + 41;
        counter = i % 128;
        if (i % 2 == 0) {
            // platformKey comes from unit.Instrument(appContext) and is refreshed only when
            // removeItemAt.$values returns true for the cache.
            if (!removeItemAt.$values(platformKey)) {
                return platformKey;
            }
        } else {
            boolean empty = removeItemAt.$values(platformKey);
            ((AnimatorRes) null).hashCode();
            if (!empty) {
                return platformKey;
            }
        }
        platformKey = unit.Instrument(appContext);
        int i2 = seed + 73;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return platformKey;
    }

    @Override // o.BinderThread
    public String getWebViewData() {
        int i = seed + 7;
        counter = i % 128;
        int i2 = i % 2;
        // Nothing in the shown code assigns webViewData, so this returns its current static value,
        // "" unless set elsewhere.
        String str = webViewData;
        int i3 = counter + 91;
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }

    @Override // o.BinderThread
    public int getDisplayMode() {
        if (!this.displayInitialized) {
            int i = counter + 51;
            seed = i % 128;
            int i2 = i % 2;
            // Computed once per instance; the result goes into the static displayMode shared by
            // all code in this class.
            displayMode = DisplayContext.$values();
            this.displayInitialized = true;
            int i3 = seed + 103;
            counter = i3 % 128;
            int i4 = i3 % 2;
        }
        return displayMode;
    }

    @Override // o.BinderThread
    public String encrypt(String str) {
        int i = seed + 95;
        counter = i % 128;
        String encrypted;
        if (i % 2 == 0) {
            // getSecureCrypto creates the crypto object on first use, so the first encrypt may
            // block on the attribute lookup.
            encrypted = getSecureCrypto().encrypt(str);
        } else {
            encrypted = getSecureCrypto().encrypt(str);
            int length = ((Object[]) null).length;
        }
        int i2 = counter + 121;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 81 / 0;
        }
        return encrypted;
    }

    @Override // o.BinderThread
    public String decrypt(String str) {
        int i = seed + 87;
        counter = i % 128;
        int i2 = i % 2;
        // Uses the same lazily created secure crypto object as encrypt.
        String decrypt = getSecureCrypto().decrypt(str);
        int i3 = counter + 43;
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            return decrypt;
        }
        int length = ((Object[]) null).length;
        return decrypt;
    }

    @Override // o.BinderThread
    public String decryptAes(String str) {
        int i = counter + 117;
        seed = i % 128;
        String decrypted;
        if (i % 2 == 0) {
            // Goes through AESCrypt.getInstance(this) on every call rather than the secure crypto
            // object.
            decrypted = getAesCrypt().decrypt(str);
            int i2 = 26 / 0;
        } else {
            decrypted = getAesCrypt().decrypt(str);
        }
        int i3 = seed + 49;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return decrypted;
    }

    @Override // o.BinderThread
    public String encryptAes(String str) {
        int i = seed + 109;
        counter = i % 128;
        if (i % 2 != 0) {
            // Uses the same AESCrypt route as decryptAes, so both share its key handling.
            String encrypt = getAesCrypt().encrypt(str);
            int length = ((Object[]) null).length;
            return encrypt;
        }
        return getAesCrypt().encrypt(str);
    }

    // Creates the secure crypto implementation reflectively from an obfuscated class reference.
    public CallSuper getSecureCrypto() {
        IDexguardSecure secure;
        // Locks this object although secureCrypto is static; with the single instance from
        // getInstance the effect is one shared lock.
        synchronized (this) {
            if (secureCrypto == null) {
                // The key passed to resolveAttr is produced by decodeString and interned; the
                // resolved value becomes the constructor argument below.
                String attrValue = resolveAttr(decodeString(127 - (ViewConfiguration.getScrollBarSize() >> 8), null,
                        new byte[]{-121, -126, -122, -123, -126, -124, -125, -126, -127}, null).intern());
                IDexguardSecure created;
                try {
                    Object[] args = {attrValue};
                    // The class is obtained from Dimension.valueOf and must declare a constructor
                    // taking one String; the new object is cast to IDexguardSecure.
                    created = (IDexguardSecure) ((Class<?>) Dimension.valueOf(ExpandableListView.getPackedPositionGroup(0L)
                            + 21, KeyEvent.keyCodeFromString(""), (char) (TextUtils.indexOf("", "", 0) + 20021)))
                            .getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable e) {
                    // Reflective construction wraps constructor failures, so the cause, when
                    // present, is rethrown unchanged instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrowUnchecked(cause);
                    }
                    throw rethrowUnchecked(e);
                }
                secureCrypto = created;
            }
            secure = secureCrypto;
        }
        // The stored object must also implement CallSuper, or this cast throws ClassCastException.
        return (CallSuper) secure;
    }

    public CallSuper getAesCrypt() {
        AESCrypt aesCrypt;
        synchronized (this) {
            // The AESCrypt singleton is given this object, so it can reach the attribute and
            // crypto lookups here.
            aesCrypt = AESCrypt.getInstance(this);
        }
        return aesCrypt;
    }

    @Override // o.BinderThread
    public String getProductModel() {
        int i = seed + 85;
        counter = i % 128;
        int i2 = i % 2;
        // cachedCodename is filled from DoNotInline.values(appContext) only when
        // removeItemAt.$values returns true for it.
        if (removeItemAt.$values(cachedCodename)) {
            int i3 = seed + 67;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                cachedCodename = DoNotInline.values(appContext);
                ((AnimatorRes) null).hashCode();
            } else {
                cachedCodename = DoNotInline.values(appContext);
            }
        }
        return cachedCodename;
    }

    @Override // o.BinderThread
    public int getScreenWidth() {
        int widthPixels;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) appContext.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            widthPixels = displayMetrics.widthPixels;
        } catch (Exception e) {
            return 0;
        }
        int i = seed + 1;
        counter = i % 128;
        int i2 = i % 2;
        return widthPixels;
    }

    @Override // o.BinderThread
    public String getUserAgent() {
        int i = counter + 55;
        seed = i % 128;
        String property;
        try {
            if (i % 2 != 0) {
                // System.getProperty returns null when http.agent is unset, so callers may get
                // null as well as "".
                return System.getProperty("http.agent");
            }
            property = System.getProperty("http.agent");
        } catch (Exception e) {
            return "";
        }
        ((AnimatorRes) null).hashCode();
        return property;
    }

    private static void loadDeviceIds() {
        int i = counter + 65;
        seed = i % 128;
        try {
            // If this read throws, sdkVersion below is skipped as well, so both keep their ""
            // defaults.
            deviceId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            if (i % 2 == 0) {
                ((AnimatorRes) null).hashCode();
            }
        } catch (Exception e) {
            // the values keep their previous state when they cannot be read
        }
        int i2 = counter + 11;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void loadTelephonyInfo() {
        int i = counter + 75;
        seed = i % 128;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
            // getDeviceId can throw, for example a SecurityException without phone-state
            // permission; the catch then keeps "0" and "" in both fields.
            this.deviceImei = telephonyManager.getDeviceId();
            // Runs only after the IMEI read succeeded, so a failure here leaves the IMEI set but
            // the operator name empty.
            this.networkOperator = telephonyManager.getNetworkOperatorName();
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
            return;
        }
        int i2 = counter + 113;
        seed = i2 % 128;
        int i3 = i2 % 2;
    }

    private void loadConnectivityManager() {
        int i = seed + 13;
        counter = i % 128;
        try {
            // A null manager left here makes getDataSaverStatus and getBandwidth return their -1
            // fallbacks.
            this.connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
            // connectivity information stays unavailable
        }
        int i2 = counter + 81;
        seed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // o.BinderThread
    public int getDataSaverStatus() {
        int i = seed + 35;
        counter = i % 128;
        int i2 = i % 2;
        ConnectivityManager connectivityManager2;
        // Restrict-background status needs API 24, so older devices and a missing manager both
        // report -1.
        if (Build.VERSION.SDK_INT < 24 || (connectivityManager2 = this.connectivityManager) == null) {
            return -1;
        }
        int i3 = counter + 11;
        seed = i3 % 128;
        try {
            if (i3 % 2 != 0) {
                // Returns the platform's RESTRICT_BACKGROUND_STATUS value: 1 disabled, 2
                // allow-listed, 3 enabled.
                return connectivityManager2.getRestrictBackgroundStatus();
            }
            int restrictBackgroundStatus = connectivityManager2.getRestrictBackgroundStatus();
            ((AnimatorRes) null).hashCode();
            return restrictBackgroundStatus;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override // o.BinderThread
    public String getNetworkOperator() {
        int i = seed + 121;
        counter = i % 128;
        // Set by loadTelephonyInfo; "" when telephony could not be read or the push process
        // skipped it.
        String str = this.networkOperator;
        if (i % 2 != 0) {
            ((AnimatorRes) null).hashCode();
        }
        int i2 = seed + 111;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }

    @Override // o.BinderThread
    public boolean isPowerSaveMode() {
        int i = seed + 115;
        counter = i % 128;
        int i2 = i % 2;
        boolean powerSaveMode;
        try {
            // A missing power service or any platform error reports false, i.e. not in power-save
            // mode.
            powerSaveMode = ((PowerManager) appContext.getSystemService("power")).isPowerSaveMode();
        } catch (Exception e) {
            return false;
        }
        int i3 = seed + 41;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 24 / 0;
        }
        return powerSaveMode;
    }

    @Override // o.BinderThread
    public int[] getWifiRssiAndLevel() {
        int[] iArr;
        int i = seed + 41;
        counter = i % 128;
        try {
            if (i % 2 == 0) {
                int rssi = ((WifiManager) appContext.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getRssi();
                // The level comes from calculateSignalLevel with 5 levels, so it lies between 0
                // and 4; RSSI -60 dBm, for example, usually maps near the top.
                iArr = new int[]{rssi, WifiManager.calculateSignalLevel(rssi, 5)};
            } else {
                int rssi2 = ((WifiManager) appContext.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getRssi();
                iArr = new int[2];
                iArr[0] = rssi2;
                iArr[1] = WifiManager.calculateSignalLevel(rssi2, 5);
            }
            return iArr;
        } catch (Exception e) {
            // A missing Wi-Fi service, null connection info or any other failure gives {-1, -1}.
            return new int[]{-1, -1};
        }
    }

    @Override // o.BinderThread
    public int[] getBandwidth() {
        int i = counter + 99;
        seed = i % 128;
        int i2 = i % 2;
        // getActiveNetwork needs API 23, so older devices get {-1, -1} straight away.
        if (Build.VERSION.SDK_INT < 23) {
            return new int[]{-1, -1};
        }
        ConnectivityManager connectivityManager2 = this.connectivityManager;
        if (connectivityManager2 == null) {
            return new int[]{-1, -1};
        }
        int i3 = counter + 41;
        seed = i3 % 128;
        int first;
        int second;
        try {
            Network activeNetwork = connectivityManager2.getActiveNetwork();
            // With no active network the capabilities can be null, so the read below throws and
            // the catch returns {-1, -1}.
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
            // Both array elements are read from getLinkUpstreamBandwidthKbps, in kilobits per
            // second.
            first = networkCapabilities.getLinkUpstreamBandwidthKbps();
            second = networkCapabilities.getLinkUpstreamBandwidthKbps();
            if (i3 % 2 == 0) {
                int i4 = 90 / 0;
            }
        } catch (Exception e) {
            return new int[]{-1, -1};
        }
        return new int[]{first, second};
    }

    @Override // o.BinderThread
    public boolean checkNetworkState() {
        int i = seed + 97;
        counter = i % 128;
        int i2 = i % 2;
        boolean valueOf;
        try {
            // Delegates to unit.valueOf(appContext); any exception from it is reported as false.
            valueOf = unit.valueOf(appContext);
        } catch (Exception e) {
            return false;
        }
        int i3 = seed + 121;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return valueOf;
    }

    private static ActivityManager.MemoryInfo readMemoryInfo() {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) appContext.getSystemService("activity")).getMemoryInfo(memoryInfo);
            int i = counter + 71;
            seed = i % 128;
            int i2 = i % 2;
            return memoryInfo;
        } catch (Throwable th) {
            return null;
        }
    }

    @Override // o.BinderThread
    public String getAvailableMemory() {
        int i = seed + 65;
        counter = i % 128;
        long available;
        try {
            if (i % 2 == 0) {
                // readMemoryInfo is called again below, so a null result here ends with "" before
                // any division.
                if (readMemoryInfo() == null) {
                    return "";
                }
            } else {
                ActivityManager.MemoryInfo memoryInfo = readMemoryInfo();
                int i2 = 71 / 0;
                if (memoryInfo == null) {
                    return "";
                }
            }
            // Integer division by AppConstants.MEMORY_UNIT_BYTES drops any remainder, so less than
            // one unit prints as "0".
            available = readMemoryInfo().availMem / AppConstants.MEMORY_UNIT_BYTES.longValue();
        } catch (Throwable th) {
            // The throwable's message is passed to getHotspotBounds.Instrument before "" is
            // returned; a null message is passed as is.
            getHotspotBounds.Instrument(th.getMessage());
            return "";
        }
        String value = String.valueOf(available);
        int i3 = seed + 79;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    @Override // o.BinderThread
    public String getTotalMemory() {
        int i = counter + 57;
        seed = i % 128;
        long total;
        try {
            if (i % 2 == 0) {
                ActivityManager.MemoryInfo memoryInfo = readMemoryInfo();
                ((AnimatorRes) null).hashCode();
                if (memoryInfo == null) {
                    return "";
                }
            } else if (readMemoryInfo() == null) {
                return "";
            }
            // Total memory is scaled by the same unit as getAvailableMemory, so the two strings
            // can be compared directly.
            total = readMemoryInfo().totalMem / AppConstants.MEMORY_UNIT_BYTES.longValue();
        } catch (Throwable th) {
            getHotspotBounds.Instrument(th.getMessage());
            return "";
        }
        String value = String.valueOf(total);
        int i2 = counter + 79;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    @Override // o.BinderThread
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager2;
        boolean legacy;
        boolean connected = false;
        try {
            connectivityManager2 = (ConnectivityManager) appContext.getSystemService("connectivity");
            // Below API 23 the answer comes only from NetworkInfo.isConnected; from 23 on it comes
            // from the active network's transports.
            legacy = Build.VERSION.SDK_INT < 23;
            if (legacy) {
                NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    int i = seed + 67;
                    counter = i % 128;
                    int i2 = i % 2;
                    connected = true;
                }
            }
        } catch (Throwable th) {
            getHotspotBounds.Instrument(th.getMessage());
            return false;
        }
        if (legacy) {
            int i = seed + 69;
            counter = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return connected;
        }
        int i3 = counter + 7;
        seed = i3 % 128;
        Network activeNetwork;
        try {
            activeNetwork = connectivityManager2.getActiveNetwork();
        } catch (Throwable th) {
            getHotspotBounds.Instrument(th.getMessage());
            return false;
        }
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // No active network means no connection, so false is returned without reading
        // capabilities.
        if (activeNetwork == null) {
            return false;
        }
        try {
            NetworkCapabilities networkCapabilities = connectivityManager2.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                // 1 = Wi-Fi transport, 0 = cellular transport
                if (!networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(0)) {
                    // A network carried only by other transports, such as Ethernet or VPN, is
                    // reported as not connected.
                    return false;
                }
                return true;
            }
            return false;
        } catch (Throwable th) {
            getHotspotBounds.Instrument(th.getMessage());
            return false;
        }
    }

    private void loadFractionInfo() {
        int i = seed + 125;
        counter = i % 128;
        if (i % 2 == 0) {
            // fractionLevel and uniqueId are filled together here and stay at 0 and "" in the push
            // process.
            this.fractionLevel = FractionRes.valueOf();
            uniqueId = FractionRes.Instrument();
        } else {
            this.fractionLevel = FractionRes.valueOf();
            uniqueId = FractionRes.Instrument();
            ((AnimatorRes) null).hashCode();
        }
        int i2 = counter + 27;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override // o.BinderThread
    public String md5Hex(String str) {
        String bigInteger;
        try {
            // Signum 1 keeps the number non-negative; getBytes uses the platform default charset,
            // and a null argument throws NullPointerException.
            bigInteger = new BigInteger(1, MessageDigest.getInstance("MD5").digest(str.getBytes())).toString(16);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        int i = counter + 97;
        seed = i % 128;
        int i2 = i % 2;
        // toString(16) drops leading zeros, so a digest starting with byte 0x0f gives 31 digits
        // and one "0" is prepended to reach 32.
        while (bigInteger.length() < 32) {
            bigInteger = "0" + bigInteger;
        }
        return bigInteger;
    }

    @Override // o.BinderThread
    public Observable<String> loadAdvertisingId() {
        final ChecksSdkIntAtLeast valueOf = getHolder().valueOf();
        // A previously stored id from the holder is used at once, so getAdvertisingId has a value
        // before the fetch finishes.
        if (advertisingId.isEmpty()) {
            advertisingId = valueOf.HaptikSDK$a();
            int i = counter + 77;
            seed = i % 128;
            int i2 = i % 2;
        }
        Observable flag = Observable.Instrument((Callable<String>) () -> {
            int i5 = seed + 13;
            counter = i5 % 128;
            String id;
            if (i5 % 2 != 0) {
                // getAdvertisingIdInfo blocks on the Play services call, which is why this
                // callable is paired with Schedulers.io() and its result moved to the main thread.
                id = AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
                ((AnimatorRes) null).hashCode();
            } else {
                id = AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
            }
            return id;
        }).valueOf(Schedulers.io()).values(AndroidSchedulers.mainThread())
                .Instrument((Function<String, String>) str -> {
            // The fetched id replaces the cache only when it is still empty, so a stored id wins
            // over a newly fetched one.
            if (advertisingId.isEmpty()) {
                int i2 = seed + 59;
                counter = i2 % 128;
                if (i2 % 2 == 0) {
                    advertisingId = str;
                } else {
                    advertisingId = str;
                    int length = ((Object[]) null).length;
                }
            }
            // The fetched id is always written back to the holder, even when the cache already
            // held a different id.
            valueOf.$values(str);
            String result = advertisingId;
            int i3 = counter + 31;
            seed = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 65 / 0;
            }
            // Emits the cached id, which may differ from the fetched str when a stored id already
            // existed.
            return result;
        });
        flag.$values();
        // When an id is already known, the caller gets a stream of that value instead of the fetch
        // chain, which has already had $values() called on it.
        if (!advertisingId.isEmpty()) {
            flag = Observable.$values(advertisingId);
        }
        int i4 = seed + 65;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            return flag;
        }
        int i5 = 24 / 0;
        return flag;
    }

    private static String computeDensityBucket() {
        int i = counter + 5;
        seed = i % 128;
        int densityDpi;
        if (i % 2 != 0) {
            densityDpi = appContext.getResources().getDisplayMetrics().densityDpi;
            // Maps densityDpi to a label: 120 LDPI, 160 MDPI, 240 HDPI, 320 XHDPI, 480 XXHDPI, 640
            // XXXHDPI, and other values fall through to "Unknown".
            if (densityDpi == 120) {
                return "LDPI";
            }
        } else {
            densityDpi = appContext.getResources().getDisplayMetrics().densityDpi;
            if (densityDpi == 69) {
                return "LDPI";
            }
        }
        if (densityDpi != 160) {
            int i2 = counter + 3;
            seed = i2 % 128;
            if (i2 % 2 == 0 ? densityDpi != 27053 : densityDpi != 213) {
                // Example: densityDpi 480 is not 160, fails the TV test, is not 240 or 320, then
                // matches 480 and returns "XXHDPI".
                if (densityDpi != 240) {
                    if (densityDpi == 320) {
                        return "XHDPI";
                    }
                    if (densityDpi != 480) {
                        if (densityDpi != 640) {
                            return "Unknown";
                        }
                        return "XXXHDPI";
                    }
                    return "XXHDPI";
                }
                return "HDPI";
            }
            int i3 = seed + 95;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                ((AnimatorRes) null).hashCode();
            }
            // 213 dpi is reported as "TV".
            return "TV";
        }
        return "MDPI";
    }

    @Override // o.BinderThread
    public String getArch() {
        // os.arch is read only when removeItemAt.$values returns true for the cache, then kept in
        // a static field.
        if (removeItemAt.$values(cachedArch)) {
            int i = seed + 35;
            counter = i % 128;
            int i2 = i % 2;
            cachedArch = readOsArch();
        }
        String str = cachedArch;
        int i3 = counter + 3;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            ((AnimatorRes) null).hashCode();
        }
        return str;
    }

    @Override // o.BinderThread
    public String getPrimaryAbi() {
        String str = "";
        try {
            String[] abis = Build.SUPPORTED_ABIS;
            // SUPPORTED_ABIS lists ABIs in order of preference, so the first entry is the primary
            // one; an empty array leaves "".
            if (abis.length > 0) {
                int i = counter + 83;
                seed = i % 128;
                int i2 = i % 2;
                str = abis[0];
            }
        } catch (Throwable th) {
            // falls back to an empty value
        }
        int i3 = counter + 75;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    private static String readOsArch() {
        // "N/A" stays only when reading the property throws; an unset property returns null
        // instead.
        String property = "N/A";
        try {
            property = System.getProperty("os.arch");
        } catch (Exception e) {
            int i = counter + 119;
            seed = i % 128;
            int i2 = i % 2;
            return property;
        }
        int i3 = counter + 121;
        seed = i3 % 128;
        int i4 = i3 % 2;
        int i5 = counter + 119;
        seed = i5 % 128;
        int i6 = i5 % 2;
        return property;
    }

    @Override // o.BinderThread
    public String getInitSettingsOrLoad() {
        // Despite the method name, the cached value is the package name from getPackageName.
        if (removeItemAt.$values(cachedInitSettings)) {
            int i = counter + 13;
            seed = i % 128;
            int i2 = i % 2;
            cachedInitSettings = getPackageName();
            int i3 = counter + 45;
            seed = i3 % 128;
            int i4 = i3 % 2;
            return cachedInitSettings;
        }
        return cachedInitSettings;
    }

    @Override // o.BinderThread
    public void setDeviceId(String str) {
        int i = counter + 51;
        seed = i % 128;
        int i2 = i % 2;
        // Replaces the static id returned by getDeviceId, unless getDeviceId takes the holder's
        // stored "deviceId" first.
        deviceId = str;
        if (i2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static String getPackageName() {
        int i = counter + 5;
        seed = i % 128;
        String packageName;
        try {
            if (i % 2 != 0) {
                return appContext.getPackageName();
            }
            packageName = appContext.getPackageName();
        } catch (Exception e) {
            // Any failure while reading the package name yields "".
            return "";
        }
        int i2 = 69 / 0;
        return packageName;
    }

    // Decodes an obfuscated string: each index, read from the end, selects a table character shifted by the offset.
    private static String decodeString(int offset, char[] charIndices, byte[] byteIndices, int[] intIndices) {
        String str;
        // The loop index and length live in shared static fields of wrapCryptoObject, so this lock
        // keeps concurrent decodes from corrupting each other.
        synchronized (wrapCryptoObject.InstrumentAction) {
            char[] table = cipherChars;
            int shift = cipherOffset;
            // initDecodeTable sets cipherFlag, so the byte-array branch runs and the char and int
            // arrays, passed as null, are not read.
            if (cipherFlag) {
                char[] chars = new char[wrapCryptoObject.values = byteIndices.length];
                wrapCryptoObject.valueOf = 0;
                while (wrapCryptoObject.valueOf < wrapCryptoObject.values) {
                    // Output position k reads input index length-1-k, so indices {a, b} produce
                    // table[b+offset]-shift followed by table[a+offset]-shift.
                    chars[wrapCryptoObject.valueOf] = (char) (table[byteIndices[wrapCryptoObject.values - 1
                            - wrapCryptoObject.valueOf] + offset] - shift);
                    wrapCryptoObject.valueOf++;
                }
                return new String(chars);
            }
            if (useOffsetKey) {
                char[] chars = new char[wrapCryptoObject.values = charIndices.length];
                wrapCryptoObject.valueOf = 0;
                while (wrapCryptoObject.valueOf < wrapCryptoObject.values) {
                    // This branch subtracts offset from each index instead of adding it, then
                    // applies the same shift.
                    chars[wrapCryptoObject.valueOf] = (char) (table[charIndices[wrapCryptoObject.values - 1
                            - wrapCryptoObject.valueOf] - offset] - shift);
                    wrapCryptoObject.valueOf++;
                }
                return new String(chars);
            }
            char[] chars = new char[wrapCryptoObject.values = intIndices.length];
            wrapCryptoObject.valueOf = 0;
            while (wrapCryptoObject.valueOf < wrapCryptoObject.values) {
                chars[wrapCryptoObject.valueOf] = (char) (table[intIndices[wrapCryptoObject.values - 1
                        - wrapCryptoObject.valueOf] - offset] - shift);
                wrapCryptoObject.valueOf++;
            }
            str = new String(chars);
        }
        return str;
    }

    static void initDecodeTable() {
        // Sets both branch flags, the shift and the table read by decodeString; the static
        // initializer calls this before any decode.
        useOffsetKey = true;
        cipherFlag = true;
        cipherOffset = 213;
        cipherChars = new char[]{'\u0148', '\u013a', '\u0138', '\u0147', '\u0149', '\u0120', '\u014e'};
    }

    @Override // o.BinderThread
    public String getOsName() {
        int i = counter + 39;
        seed = i % 128;
        if (i % 2 == 0) {
            ((AnimatorRes) null).hashCode();
        }
        int i2 = counter + 49;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            ((AnimatorRes) null).hashCode();
        }
        // Always the constant "Android"; no platform call is made.
        return "Android";
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets any checked exception escape; callers write throw
        // rethrowUnchecked(...) so the compiler sees the path end, though this never returns
        // normally.
        throw (T) thrown;
    }
}
