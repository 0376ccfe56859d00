package com.sendbird.android.internal.stats

// BaseStatKt's conversions of a stored stat.

internal fun toDefaultStat(str: String): DefaultStat? = BaseStatKt.toDefaultStat(str)

internal fun toDailyRecordStat(str: String): DailyRecordStat? = BaseStatKt.toDailyRecordStat(str)
