/*
 * Declares the key-value API shared by the singleton preference stores, and in DefaultImpls one
 * static implementation of it that each store calls with itself as the argument. Each helper
 * fetches the store's SharedPreferences through getPreferences. While that is still null, a helper
 * does nothing or returns null, so callers must run init before values persist. Getters check
 * contains first, so an absent key yields null instead of a typed default. Writes go through
 * apply, which updates the in-memory map at once and saves to disk in the background.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public interface BasePrefs {
    public boolean init(Context context);

    public SharedPreferences getPreferences();

    public void clearAll();

    public void remove(String key);

    public void putString(String key, String value);

    public String getString(String key);

    public void putLong(String key, long value);

    public Long getLong(String key);

    public void putInt(String key, int value);

    public Integer getInt(String key);

    public void putBoolean(String key, boolean value);

    public Boolean getBoolean(String key);

    public String getPREFERENCE_FILE_NAME();

    // Shared implementations used by the prefs singletons
    final class DefaultImpls {
        /**
         * Removes every key in this store's own file in one edit; keys in other stores' files are
         * untouched.
         */
        public static void clearAll(BasePrefs basePrefs) {
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    editor.clear().apply();
                }
            }
        }

        public static void remove(BasePrefs basePrefs, String key)  {
            // A null key fails here before any preference access; every other helper that takes a
            // key checks it the same way.
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            // Skipping absent keys means that removing something never stored queues no write.
            if (pref != null && pref.contains(key)) {
                pref.edit().remove(key).apply();
            }
        }

        public static void putString(BasePrefs basePrefs, String key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            // A null value is rejected rather than stored, so a present string key always maps to
            // a non-null string.
            Intrinsics.checkNotNullParameter(value, "value");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    editor.putString(key, value).apply();
                }
            }
        }

        public static String getString(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            // The contains check means the "" default is only reached for a key that is present: a
            // stored empty string returns "", while an absent key returns null. A key stored under
            // another type makes SharedPreferences throw ClassCastException.
            if (pref != null && pref.contains(key)) {
                return pref.getString(key, "");
            } else {
                return null;
            }
        }

        public static void putLong(BasePrefs basePrefs, String key, long value) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    editor.putLong(key, value).apply();
                }
            }
        }

        public static Long getLong(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            // As with strings, a stored 0 returns 0 while an absent key returns null, so callers
            // can tell the two apart.
            if (pref != null && pref.contains(key)) {
                return pref.getLong(key, 0);
            } else {
                return null;
            }
        }

        public static void putInt(BasePrefs basePrefs, String key, int value) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    editor.putInt(key, value).apply();
                }
            }
        }

        public static Integer getInt(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            // Here the null check and the contains check are nested rather than combined, but the
            // result is the same: null unless the store is open and holds the key.
            if (pref != null) {
                logIfRunningInMain(basePrefs);
                if (pref.contains(key)) {
                    return pref.getInt(key, 0);
                }
            }

            return null;
        }

        public static void putBoolean(BasePrefs basePrefs, String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    editor.putBoolean(key, value).apply();
                }
            }
        }

        public static Boolean getBoolean(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            // A stored false returns false; null means the store is not open or the key was never
            // written.
            if (pref != null && pref.contains(key)) {
                return pref.getBoolean(key, false);
            } else {
                return null;
            }
        }

        private static void logIfRunningInMain(BasePrefs basePrefs) {
        }
    }
}
