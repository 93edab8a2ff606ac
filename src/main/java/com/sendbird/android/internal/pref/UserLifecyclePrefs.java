/*
 * Holds the user-lifecycle preference store as a process-wide singleton with its own file. init
 * opens it once into a static field, and each accessor delegates to BasePrefs.DefaultImpls. Before
 * a successful init, reads return null and writes or removals are silently dropped.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class UserLifecyclePrefs implements BasePrefs {
    public static final UserLifecyclePrefs INSTANCE = new UserLifecyclePrefs();

    private UserLifecyclePrefs() {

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
        return "com.sendbird.sdk.messaging.user_lifecycle_preference";
    }

    /**
     * Static and null until init succeeds; getPreferences returns it as is.
     */
    private static SharedPreferences pref;

    @Override
    public SharedPreferences getPreferences() {
        return pref;
    }

    @Override
    public boolean init(Context context) {
        // The lock is held over both the check and the wait, so at most one open runs; a caller
        // arriving during it waits, then returns true.
        synchronized (UserLifecyclePrefs.this) {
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
                    // Blocks until the file is open, so pref is set when true is returned. If
                    // opening throws, the error arrives here, init returns false and pref stays
                    // null so a later call retries.
                    future.get();
                } catch (Throwable e) {
                    return false;
                } finally {
                    // Runs on every path, including the early return, so the single-task worker
                    // thread is released.
                    executor.shutdown();
                }
            }
            return true;
        }
    }
}
