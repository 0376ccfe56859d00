/*
 * Keeps daily stat records in a private SharedPreferences file, one JSON string per record key.
 * upsert merges an incoming record into the stored one. remove overwrites keys with a "deleted"
 * marker instead of dropping them, so upsert skips those keys until clearAll wipes the file.
 * Upload candidates are records whose key lacks today's date as yyyyMMdd. Writers lock on the
 * instance and commit with apply, while readers take no lock.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.toDateString

internal class DailyRecordStatPrefs(context: Context) {
    private val preferences by lazy {
        context.getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE,
        )
    }

    internal fun getDailyRecordStats(): List<DailyRecordStat> {
        // Covers every key, today's record included; entries that toDailyRecordStat turns into
        // null are left out.
        return preferences.all.keys.mapNotNull { key ->
            preferences.getString(key, null)?.let { toDailyRecordStat(it) }
        }
    }

    // Only keys that don't contain today's date are upload candidates.
    internal fun getUploadCandidateStats(): List<DailyRecordStat> {
        // Today's date is recomputed for each key; if toDateString yields null, no key passes and
        // the list is empty.
        return preferences.all.keys
            .filter { key ->
                System.currentTimeMillis().toDateString("yyyyMMdd")?.let { today -> !key.contains(today) } ?: false
            }
            .mapNotNull { key ->
                preferences.getString(key, null)?.let { toDailyRecordStat(it) }
            }
    }

    internal fun getUploadCandidateStatCount(): Int {
        // Uses the same rule as getUploadCandidateStats, so the count matches that list's size.
        return preferences.all.keys.count { key ->
            (System.currentTimeMillis().toDateString("yyyyMMdd")?.let { today -> !key.contains(today) } ?: false) &&
                preferences.getString(key, null)?.let { toDailyRecordStat(it) } != null
        }
    }

    internal fun upsert(stat: DailyRecordStat) = synchronized(this) {
        val value = preferences.getString(stat.key, null)
        // A marked key stays frozen, so a removed record isn't recreated by later upserts.
        if (value != "deleted") {
            // Merges through update when a parsable record exists; otherwise the incoming stat is
            // stored as is.
            val updated = value?.let { toDailyRecordStat(it)?.update(stat) } ?: stat
            preferences.edit().putString(stat.key, GsonHolder.gson.toJson(updated)).apply()
        }
    }

    /**
     * The nested lock on the same instance is reentrant, so delegating doesn't deadlock.
     */
    internal fun remove(stat: DailyRecordStat) = synchronized(this) { remove(listOf(stat)) }

    internal fun remove(stats: List<DailyRecordStat>) = synchronized(this) {
        // Duplicate keys collapse into one marker write.
        stats.map { it.key }.toSet().let { keys ->
            preferences.edit().apply { keys.forEach { key -> putString(key, "deleted") } }.apply()
        }
    }

    internal fun clearAll() = synchronized(this) {
        preferences.edit().clear().apply()
    }

    /**
     *  Removes every entry that isn't a stat of an allowed type
     */
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) = synchronized(this) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Also removes values that aren't Strings or that toDailyRecordStat can't parse, since a
        // null result counts as disallowed.
        preferences.all
            .filterValues { value ->
                (value as? String)?.let { toDailyRecordStat(it) }
                    ?.let { !allowedStatTypes.contains(it.type) } ?: true
            }
            .let { filteredMap ->
                preferences.edit().apply {
                    filteredMap.keys.forEach { key -> remove(key) }
                }.apply()
            }
    }

    companion object {
        private const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.daily_record_stats_preference"
    }
}
