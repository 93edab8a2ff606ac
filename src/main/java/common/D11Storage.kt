/*
 * A thin typed wrapper over one SharedPreferences. Missing keys read as null, false, 0 or 0L, so
 * contains is the only way to tell an unset key from a stored default.
 */
package common

import android.content.SharedPreferences

/**
 * The key-value storage that JavaScript reads and writes through the JSI module. A value is read
 * with the type it was written with: getInt on a stored long throws ClassCastException.
 */
class D11Storage(private val prefs: SharedPreferences) {

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getString(key: String): String? = prefs.getString(key, null)
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)
    fun getInt(key: String): Int = prefs.getInt(key, 0)
    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    /**
     * apply commits to memory now and to disk in the background, without reporting a failure.
     */
    fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun setInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun setLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** The device component's storage provider. */
    class Provider(val storage: D11Storage)

    /** What the device hands out for storage. */
    class Component(val storageProvider: Provider)
}
