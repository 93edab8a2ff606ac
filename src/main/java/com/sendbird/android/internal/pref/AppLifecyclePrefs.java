/*
 * Holds one of the SDK's preference stores as a process-wide singleton. init opens a private
 * SharedPreferences file once and keeps it in a static field. Every getter, setter and removal
 * delegates to BasePrefs.DefaultImpls, which reads that field through getPreferences, so until
 * init succeeds reads return null and writes are dropped. migrateFromLocalCachePrefs reads from
 * LocalCachePrefs and writes here, so both stores must be initialized before anything can be
 * copied.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class AppLifecyclePrefs implements BasePrefs {
    public static final AppLifecyclePrefs INSTANCE = new AppLifecyclePrefs();

    private AppLifecyclePrefs() {

    }

    @Override
    public void clearAll() {
        BasePrefs.DefaultImpls.clearAll(this);
    }

    @Override
    public Boolean getBoolean(String key) {
        return BasePrefs.DefaultImpls.getBoolean(this, key);
    }

    @Override
    public Integer getInt(String key) {
        return BasePrefs.DefaultImpls.getInt(this, key);
    }

    @Override
    public Long getLong(String key) {
        return BasePrefs.DefaultImpls.getLong(this, key);
    }

    @Override
    public String getString(String key) {
        return BasePrefs.DefaultImpls.getString(this, key);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        BasePrefs.DefaultImpls.putBoolean(this, key, value);
    }

    @Override
    public void putInt(String key, int value) {
        BasePrefs.DefaultImpls.putInt(this, key, value);
    }

    @Override
    public void putLong(String key, long value) {
        BasePrefs.DefaultImpls.putLong(this, key, value);
    }

    @Override
    public void putString(String key, String value) {
        BasePrefs.DefaultImpls.putString(this, key, value);
    }

    @Override
    public void remove(String key) {
        BasePrefs.DefaultImpls.remove(this, key);
    }

    @Override
    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.app_lifecycle_preference";
    }

    /**
     * Static and null until init succeeds; getPreferences hands out whatever it holds, including
     * null.
     */
    private static SharedPreferences pref;

    @Override
    public SharedPreferences getPreferences() {
        return pref;
    }

    @Override
    public boolean init(Context context) {
        // The lock is held across both the null check and the blocking wait, so concurrent callers
        // open the file at most once; a second caller waits, then finds pref set and returns true.
        synchronized (AppLifecyclePrefs.this) {
            if (pref == null) {
                ExecutorService executor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
                try {
                    Future<Boolean> future = executor.submit(() -> {
                        pref = context.getApplicationContext().getSharedPreferences(
                                getPREFERENCE_FILE_NAME(),
                                Context.MODE_PRIVATE
                        );
                        return true;
                    });
                    // Blocks the caller until the task has run, so pref is assigned before init
                    // returns true. If opening the file throws, get rethrows the error wrapped,
                    // the catch returns false and pref stays null, so a later init tries again.
                    future.get();
                } catch (Throwable e) {
                    return false;
                } finally {
                    executor.shutdown();
                }
            }
            return true;
        }
    }

    /**
     * Copies the app id, the SQLCipher flag and the API host over from LocalCachePrefs.
     */
    public void migrateFromLocalCachePrefs() {
        String currentAppId = LocalCachePrefs.INSTANCE.getString("KEY_CURRENT_APPID");
        // Only keys present in the source are copied; a missing key leaves any value already
        // stored here unchanged.
        if (currentAppId != null) {
            this.putString("KEY_CURRENT_APPID", currentAppId);
        }

        Boolean sqlCipherEnabled = LocalCachePrefs.INSTANCE.getBoolean("KEY_SQLCIPHER_ENABLED");
        if (sqlCipherEnabled != null) {
            this.putBoolean("KEY_SQLCIPHER_ENABLED", sqlCipherEnabled);
        }

        String currentApiHost = LocalCachePrefs.INSTANCE.getString("KEY_CURRENT_API_HOST");
        if (currentApiHost != null) {
            this.putString("KEY_CURRENT_API_HOST", currentApiHost);
        }
    }

}
