/*
 * Wraps one SharedPreferences file with string get, set and clear.
 */
package com.alralin.commons.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The payments SDK's key-value store on the device (remembered net-banking customer ids, card
 * screen settings), in one private preferences file; AlraLin.wipe clears it.
 */
class SharedPreferencesStorage(context: Context) {
    /**
     * The application context is used rather than the caller's, so keeping this object never keeps
     * an Activity alive.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A key that was never set, or has been cleared, reads as null.
     */
    fun get(key: String): String? = preferences.getString(key, null)

    fun set(key: String, value: String) {
        // apply() writes to disk in the background, but the new value is visible to get at once.
        preferences.edit().putString(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        // No file names the preferences file; this is the plainest name.
        const val FILE_NAME = "alralin_storage"
    }
}
