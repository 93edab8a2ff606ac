/*
 * Holds the local-cache preference store as a process-wide singleton. init opens it once into a
 * static field, and access goes through the shared BasePrefs.DefaultImpls helpers. Until init
 * succeeds, every read returns null and every write or removal is dropped. Beyond the common API
 * it offers a full reset that keeps the changelog base timestamp, and a narrower removal of
 * channel sync tokens, completion flags and synced-URL lists.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class LocalCachePrefs implements BasePrefs {
    public static final LocalCachePrefs INSTANCE = new LocalCachePrefs();

    private LocalCachePrefs() {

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
        return "com.sendbird.sdk.messaging.local_cache_preference";
    }

    /**
     * Static and null until init succeeds; the store has one instance, so the lock on that
     * instance guards this field.
     */
    private static SharedPreferences pref;

    @Override
    public SharedPreferences getPreferences() {
        return pref;
    }

    @Override
    public boolean init(Context context) {
        // The null check and the blocking wait share one lock, so concurrent callers open the file
        // once and later calls return true at once.
        synchronized (LocalCachePrefs.this) {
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
                    // Waits for the open to finish so pref is set before true is returned. A
                    // failure inside the task surfaces here, so init returns false and pref stays
                    // null for a retry.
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

    // Clears all local cache prefs except the changelog base timestamp
    public void clearAllLocalCachePrefs() {
        // Backup locally saved values that must not be cleared
        Long changelogBaseTime = getLong("KEY_CHANGELOG_BASE_TS");

        // The clear and the following put are applied in that order, so a restored timestamp lands
        // in the emptied store rather than being wiped with it. If no timestamp was stored, the
        // store ends up empty.
        clearAll();

        //Save back values that must not be cleared
        if (changelogBaseTime != null) {
            putLong("KEY_CHANGELOG_BASE_TS", changelogBaseTime);
        }
    }

    public void removeChannelSyncData() {
        // Each remove is its own edit and skips absent keys. Keys not listed here, such as the
        // changelog base timestamp, the app id and the API host, stay in place.
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL");

        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL");

        remove("KEY_CHANNEL_SYNC_COMPLETE");
        remove("KEY_FASTEST_COMPLETED_ORDER");

        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS");

        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
    }
}
