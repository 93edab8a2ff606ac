/*
 * Keeps default stats as a set of Gson JSON strings with a separate counter, plus a device id and
 * a last-sent timestamp, in one private preferences file. Writers rebuild the whole set and
 * rewrite the counter in the same edit. clearStats empties only the stats, while clearAll also
 * drops the device id.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import java.util.UUID

internal class DefaultStatPrefs(context: Context) {
    private val preferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.default_stats_preference", Context.MODE_PRIVATE)
    }

    /**
     * Generated and stored on first read. apply updates the in-memory preferences at once, so
     * later reads return the same id.
     */
    internal val deviceId: String
        get() = preferences.getString(PREFERENCE_KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(PREFERENCE_KEY_DEVICE_ID, it).apply()
        }

    internal val statCount: Int
        get() = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)

    /**
     * 0 until updateLastSentAt first runs.
     */
    internal val lastSentAt: Long
        get() = preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0L)

    internal fun getStats(): List<DefaultStat> = getStatsAsString().mapNotNull(String::toDefaultStat)

    /**
     * The returned set is copied because the instance held by SharedPreferences must not be
     * modified.
     */
    private fun getStatsAsString() = preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toMutableSet() ?: mutableSetOf()

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")
        val stats = getStats().plus(stat)
        preferences.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, stats.mapNotNullTo(mutableSetOf()) { GsonHolder.gson.toJson(it) })
            // The counter grows from its stored value, not from the set size.
            putInt(PREFERENCE_KEY_STAT_COUNT, statCount + 1)
        }.apply()
    }

    @Synchronized
    internal fun putStats(stats: List<DefaultStat>) {
        preferences.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
        }.apply()
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences.edit().apply {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
        }.apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Rewriting through putStats resets the counter to the number of kept stats.
        putStats(getStats().filter { it.type in allowedStatTypes })
    }

    @Synchronized
    internal fun updateLastSentAt(time: Long = System.currentTimeMillis()) {
        Logger.d("updateLastSentAt()")
        // Only moves forward: with 2000 stored, 1500 is ignored and 2500 is saved.
        if (lastSentAt < time) {
            preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, time).apply()
        }
    }

    companion object {
        private const val PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
    }
}
