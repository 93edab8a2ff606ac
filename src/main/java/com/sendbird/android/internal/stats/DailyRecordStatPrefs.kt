/*
 * Persists one JSON-encoded daily record stat per key in a private preferences file. upsert merges
 * a new stat into the stored one. remove overwrites values with a "deleted" marker that upsert
 * then refuses to touch, so removed keys stay blocked until clearAll wipes them. Upload candidates
 * are keys not containing the current day as yyyyMMdd. Only the writers are synchronized.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.toDateString

internal class DailyRecordStatPrefs(context: Context) {
    private val preferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.daily_record_stats_preference", Context.MODE_PRIVATE)
    }

    internal fun getDailyRecordStats(): List<DailyRecordStat> {
        val keys = preferences.all.keys
        return keys
            .mapNotNull { key ->
                preferences.getString(key, null)?.toDailyRecordStat()
            }
    }

    /**
     * The date is recomputed for each key. If toDateString yields null, the empty string is
     * contained in every key, so nothing is selected.
     */
    internal fun getUploadCandidateStats(): List<DailyRecordStat> =
        preferences.all.keys
            .filter { it.contains(System.currentTimeMillis().toDateString(pattern = "yyyyMMdd").orEmpty()).not() }
            .mapNotNull {
                preferences.getString(it, null)?.toDailyRecordStat()
            }

    /**
     * Counts keys without parsing them, so entries that getUploadCandidateStats would skip are
     * still counted.
     */
    internal fun getUploadCandidateStatCount(): Int =
        preferences.all.keys
            .count {
                it.contains(System.currentTimeMillis().toDateString(pattern = "yyyyMMdd").orEmpty()).not()
            }

    @Synchronized
    internal fun upsert(stat: DailyRecordStat) {
        val key = stat.key
        val latestOne = preferences.getString(key, null)
        // A stat marked as deleted is left untouched.
        if (latestOne == "deleted") return
        // With nothing stored or unparsable JSON, updated is null and the incoming stat is written
        // unchanged.
        val updated = latestOne?.toDailyRecordStat()?.let { it.update(stat) }
        preferences.edit()
            .putString(stat.key, GsonHolder.gson.toJson(updated ?: stat))
            .apply()
    }

    @Synchronized
    internal fun remove(stat: DailyRecordStat) {
        remove(listOf(stat))
    }

    @Synchronized
    internal fun remove(stats: List<DailyRecordStat>) {
        // Stats sharing a key collapse into one write through the set.
        val keys = stats.map { it.key }.toSet()
        preferences.edit()
            .apply {
                keys.forEach { key ->
                    putString(key, "deleted")
                }
            }
            .apply()
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Everything that is not a readable stat of an allowed type is removed.
        val shouldDeleteKeys = preferences.all.filterValues { value ->
            val stat = (value as? String)?.toDailyRecordStat()
            // Values that are not strings, or that do not parse, count as unreadable.
            stat == null || !allowedStatTypes.contains(stat.type)
        }.keys

        preferences.edit().apply {
            shouldDeleteKeys.forEach { key -> remove(key) }
        }.apply()
    }
}
