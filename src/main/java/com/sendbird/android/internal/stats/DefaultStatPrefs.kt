/*
 * Stores a queue of default stats as a set of JSON strings in a private SharedPreferences file,
 * next to a stat counter, a device id made on first request and the last send time. appendStat
 * rereads the set, adds one stat and bumps the counter. putStats replaces the set and sets the
 * counter to the list size. The counter is kept apart from the set, so appending a stat whose JSON
 * equals a stored one still raises the count. Writers lock on the instance and commit with apply.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import java.util.UUID

internal class DefaultStatPrefs(context: Context) {
    private val preferences by lazy {
        context.getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE,
        )
    }

    /**
     * Returns 0 until updateLastSentAt has stored a time.
     */
    internal fun getLastSentAt(): Long {
        return preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0L)
    }

    internal fun getStatCount(): Int {
        return preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)
    }

    internal fun getDeviceId(): String {
        // The first call stores a random UUID; later calls return it until clearAll wipes the
        // file.
        return preferences.getString(PREFERENCE_KEY_DEVICE_ID, null) ?: run {
            UUID.randomUUID().toString().also { newDeviceId ->
                preferences.edit().putString(PREFERENCE_KEY_DEVICE_ID, newDeviceId).apply()
            }
        }
    }

    internal fun getStats(): List<DefaultStat> {
        return getStatsAsString().mapNotNull { statString ->
            toDefaultStat(statString)
        }
    }

    private fun getStatsAsString(): Set<String> {
        return preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toSet()
            ?: mutableSetOf()
    }

    internal fun clearAll() = synchronized(this) {
        Logger.d("clearAll()")
        preferences.edit().clear().apply()
    }

    internal fun appendStat(stat: DefaultStat) = synchronized(this) {
        Logger.d("appendStat(stat: $stat)")
        // The counter grows from its stored value, not from the list size, e.g. a stored count of
        // 3 becomes 4. Stored entries that toDefaultStat can't parse are dropped by this rewrite.
        getStats()
            .plus(stat)
            .let { stats ->
                getStatCount() to stats
            }
            .let { (count, stats) ->
                preferences.edit().apply {
                    putStringSet(PREFERENCE_KEY_STATS, stats.mapNotNullTo(mutableSetOf()) { GsonHolder.gson.toJson(it) })
                    putInt(PREFERENCE_KEY_STAT_COUNT, count + 1)
                }.apply()
            }
    }

    internal fun putStats(stats: List<DefaultStat>) = synchronized(this) {
        preferences.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
        }.apply()
    }

    internal fun clearStats() = synchronized(this) {
        Logger.d("clearStats()")
        // Unlike clearAll, this keeps the device id and last send time.
        preferences.edit().apply {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
        }.apply()
    }

    /**
     *  Keeps only the stats whose type is allowed
     */
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) = synchronized(this) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // putStats also resets the counter to the number kept; its nested lock on this instance is
        // reentrant.
        getStats()
            .filter { stat -> allowedStatTypes.contains(stat.type) }
            .run { putStats(this) }
    }

    internal fun updateLastSentAt(updatedAt: Long = System.currentTimeMillis()) = synchronized(this) {
        Logger.d("updateLastSentAt()")
        // The time only moves forward: with 2000 stored, a call with 1500 leaves 2000.
        if (getLastSentAt() < updatedAt) {
            preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, updatedAt)
                .apply()
        }
    }

    companion object {
        private const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.default_stats_preference"
        private const val PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID"
        private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
    }
}
