/*
 * Caches push device tokens in its own preferences file: one string set per PushTokenType, keyed
 * by that type's value, plus a last-deleted timestamp. Append and remove read the current set,
 * build a new one and write it back under the instance lock. Concurrent calls to them on the same
 * instance therefore do not lose each other's changes; plain reads take no lock.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.push.PushTokenType;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class DeviceTokenCachePrefs {
    private final SharedPreferences preferences;

    public DeviceTokenCachePrefs(Context context) {
        preferences = context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE);
    }

    public final long getDeviceTokenLastDeletedAt$sendbird_release() {
        // Returns 0 when no deletion time has been stored.
        return this.preferences.getLong("device_token_last_deleted_at", 0L);
    }

    public final void setDeviceTokenLastDeletedAt$sendbird_release(long value) {
        this.preferences.edit().putLong("device_token_last_deleted_at", value).apply();
    }

    public final int getDeviceTokenCount$sendbird_release() {
        int sum = 0;

        for (PushTokenType t : PushTokenType.values()) {
            // Adds up the set size for each type, so a token stored under two types counts twice.
            sum = sum + getDeviceTokens$sendbird_release(t).size();
        }

        return sum;
    }

    public final Set<String> getDeviceTokens$sendbird_release(PushTokenType pushTokenType) {
        Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
        Set<String> tokens = preferences.getStringSet(pushTokenType.getValue(), new LinkedHashSet<>());
        if (tokens != null) {
            // Returns a mutable copy because the set from getStringSet must not be modified;
            // callers can change the result without touching stored data.
            Set<String> set = CollectionsKt.toMutableSet(tokens);
            if (set != null) {
                return set;
            }
        }
        return SetsKt.emptySet();
    }

    public final void appendDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> tokens) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
            Intrinsics.checkNotNullParameter(tokens, "tokens");
            // Takes the union with the stored set, so duplicates collapse: stored {a, b} plus [b,
            // c] writes {a, b, c}. plus builds a new set, which putStringSet needs in order to
            // register the change.
            preferences.edit().putStringSet(pushTokenType.getValue(), SetsKt.plus(getDeviceTokens$sendbird_release(pushTokenType), tokens)).apply();
        }
    }

    public final void removeDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> tokens) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
            Intrinsics.checkNotNullParameter(tokens, "tokens");
            // Takes the set difference and ignores tokens that are not stored: stored {a, b, c}
            // minus [b, x] writes {a, c}.
            preferences.edit().putStringSet(pushTokenType.getValue(), SetsKt.minus(getDeviceTokens$sendbird_release(pushTokenType), CollectionsKt.toMutableSet(tokens))).apply();
        }
    }

    public final void removeAllDeviceTokens$sendbird_release() {
        synchronized (this) {
            SharedPreferences.Editor editor = preferences.edit();
            // Drops only the per-type token keys, in one apply; unlike clearAll, this keeps the
            // last-deleted timestamp.
            for (PushTokenType type : PushTokenType.values()) {
                editor.remove(type.getValue());
            }
            editor.apply();
        }
    }

    public final void clearAll$sendbird_release() {
        synchronized (this) {
            preferences.edit().clear().apply();
        }
    }
}
