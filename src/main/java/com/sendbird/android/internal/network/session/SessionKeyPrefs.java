/*
 * Stores an encrypted session key in private shared preferences, together with a seed made from
 * the Base64 of a key string. saveSessionKey writes the seed and then the AES256Chiper ciphertext
 * of the SessionKeyInfo JSON; decryptedSessionKey recomputes the seed from its argument and
 * decrypts only when it matches the stored one, clearing everything otherwise. The same key string
 * must therefore be passed to both calls for a saved key to be read back.
 */
package com.sendbird.android.internal.network.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.constant.Service;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.network.AES256Chiper;
import com.google.gson.JsonObject;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class SessionKeyPrefs {
    private final SharedPreferences preferences;

    public SessionKeyPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.sendbird.sdk.messaging.keystore", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    public final void clearAll() {
        this.preferences.edit().clear().apply();
    }

    public final SessionKeyInfo decryptedSessionKey(String key) {
        String encryptedKey;
        String seed;
        JsonObject jsonObject;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.preferences;
        String string = sharedPreferences.getString("PREFERENCE_KEY_SEED", null);
        SessionKeyInfo sessionKeyInfo = null;
        // A missing or empty seed means nothing was saved, and null is returned without touching
        // the preferences.
        if (string != null && ((seed = string.length() <= 0 ? null : string) != null)) {
            if (Intrinsics.areEqual(generateSeed(key), seed)) {
                String savedSessionKey = savedKey();
                if (savedSessionKey != null && ((encryptedKey = savedSessionKey.length() <= 0 ? null : savedSessionKey) != null)) {
                    try {
                        String decrypt = AES256Chiper.INSTANCE.decrypt(seed, encryptedKey);
                        try {
                            jsonObject = (JsonObject) GsonHolder.INSTANCE.getGson().fromJson(decrypt, JsonObject.class);
                        } catch (Exception e) {
                            // Not JSON: the stored value is a plain session key valid for all services
                            return new SessionKeyInfo(decrypt, ArraysKt.toList(new Service[]{Service.Chat, Service.Feed}));
                        }
                        SessionKeyInfo.Companion companion = SessionKeyInfo.Companion;
                        Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonObject");
                        sessionKeyInfo = companion.fromJson(jsonObject);
                    } catch (Exception e) {
                        Logger.dev((Throwable) e);
                    }
                }
            } else {
                // A seed made from a different key wipes both entries, so a later call with the
                // earlier key also finds nothing.
                clearAll();
            }
        }
        return sessionKeyInfo;
    }

    private final String generateSeed(String userId) {
        byte[] bytes = userId.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // Flag 2 is Base64.NO_WRAP, so no line break is appended; for the key "ab" the seed is
        // "YWI=".
        return Base64.encodeToString(bytes, 2);
    }

    private final String generateSeedAndSave(String userId) {
        String generateSeed = generateSeed(userId);
        this.preferences.edit().putString("PREFERENCE_KEY_SEED", generateSeed).apply();
        Intrinsics.checkNotNullExpressionValue(generateSeed, "seed");
        return generateSeed;
    }

    public final String savedKey() {
        return this.preferences.getString("PREFERENCE_KEY_SESSION_KEY", null);
    }

    public final void saveSessionKey(String key, SessionKeyInfo sessionKeyInfo) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(sessionKeyInfo, "sessionKeyInfo");
        try {
            // The seed is saved before encrypting and serves as the cipher password; if encryption
            // throws, the error is logged and the stored session key entry is left as it was.
            String generateSeedAndSave = generateSeedAndSave(key);
            String encrypt = AES256Chiper.INSTANCE.encrypt(generateSeedAndSave, sessionKeyInfo.toJson().toString());
            this.preferences.edit().putString("PREFERENCE_KEY_SESSION_KEY", encrypt).apply();
        } catch (Exception e) {
            Logger.e((Throwable) e);
        }
    }
}
