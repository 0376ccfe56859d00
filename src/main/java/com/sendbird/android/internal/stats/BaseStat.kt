package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The stats the SDK keeps (DefaultStatPrefs stores them as their Gson form, DailyRecordStatPrefs
 * one a day).
 */
abstract class BaseStat(@SerializedName("type") val type: StatType)

/** A stat kept until it is sent; toJson is the form it is sent in, which each kind extends. */
abstract class DefaultStat(type: StatType) : BaseStat(type) {
    open fun toJson(): JsonObject = JsonObject().apply { addProperty("type", type.value) }
}

/** A stat counted per day: one entry a key, merged with the next of the same key by update. */
abstract class DailyRecordStat(type: StatType) : BaseStat(type) {
    abstract val key: String

    abstract fun update(other: DailyRecordStat): DailyRecordStat
}

internal class WebSocketConnectionStat : DefaultStat(StatType.WS_CONNECT)

internal class ApiResultStat : DefaultStat(StatType.API_RESULT)

/** The local-cache stat of one day (yyyyMMdd), stored under its type and day. */
internal class LocalCacheStat(@SerializedName("date") val date: String) : DailyRecordStat(StatType.FEATURE_LOCAL_CACHE) {
    override val key: String get() = "${type.value}_$date"

    override fun update(other: DailyRecordStat): DailyRecordStat = other
}

/** A notification's stat that the app hands in: what was done with which message of a template. */
internal class NotificationStat(
    @SerializedName("action") val action: String,
    @SerializedName("template_key") val templateKey: String,
    @SerializedName("channel_url") val channelUrl: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("message_id") val messageId: Long,
    @SerializedName("source") val source: String,
    @SerializedName("message_ts") val messageTs: Long,
    @SerializedName("ts") val ts: Long?,
) : DefaultStat(StatType.NOTIFICATION_STATS) {
    /** Bit 128 of the mask: the time the stat is taken, now. */
    constructor(
        action: String, templateKey: String, channelUrl: String, tags: List<String>, messageId: Long,
        source: String, messageTs: Long, ts: Long?, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(action, templateKey, channelUrl, tags, messageId, source, messageTs,
        if (mask and 128 != 0) System.currentTimeMillis() else ts)
}

/** Where a local-cache event was measured. */
enum class LocalCacheEventMeasuredOn

/** A local-cache event. */
enum class LocalCacheEvent
