/*
 * Turns stored JSON strings and in-memory maps back into typed stat objects. Each string path
 * parses the text once to read its "type" field and resolves that to a StatType. Only then does
 * Gson deserialize the whole string into the concrete class for that type. toDefaultStat and
 * toDailyRecordStat split the types between them, so each type converts through one function and
 * gets null from the other. Map input goes through toBaseStat, which builds a NotificationStat by
 * checking each field's runtime type.
 */
package com.sendbird.android.internal.stats;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BaseStatKt {
    public static final DefaultStat toDefaultStat(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // When parsing yields no object, or the type lookup below yields null, the method returns
        // null before any Gson work.
        JsonObject jsonObject = JsonObjectExtensionsKt.parseAsJsonObject(str);
        if (jsonObject == null) {
            return null;
        }
        StatType statType = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type"));
        if (statType == null) {
            return null;
        }
        try {
            // Gson reads the original string, not the parsed object, so the text is parsed twice.
            // A deserialization failure is passed to Logger.d and turned into null.
            switch (statType) {
                case WS_CONNECT:
                    return (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, WebSocketConnectionStat.class);
                case API_RESULT:
                    return (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, ApiResultStat.class);
                case NOTIFICATION_STATS:
                    return (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, NotificationStat.class);
                case FEATURE_LOCAL_CACHE_EVENT:
                    return (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, LocalCacheEventStat.class);
                // FEATURE_LOCAL_CACHE is deserialized only by toDailyRecordStat, so here it gives
                // null.
                case FEATURE_LOCAL_CACHE:
                    return null;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Exception e) {
            Logger.d(e);
            return null;
        }
    }

    public static final DailyRecordStat toDailyRecordStat(String str) {
        DailyRecordStat dailyRecordStat;
        Intrinsics.checkNotNullParameter(str, "<this>");
        JsonObject jsonObject = JsonObjectExtensionsKt.parseAsJsonObject(str);
        if (jsonObject == null) {
            return null;
        }
        StatType statType = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type"));
        if (statType == null) {
            return null;
        }
        try {
            // Mirrors toDefaultStat's switch: only FEATURE_LOCAL_CACHE produces a value,
            // deserialized as LocalCacheStat, and every other type gives null.
            switch (statType) {
                case WS_CONNECT:
                case API_RESULT:
                case NOTIFICATION_STATS:
                case FEATURE_LOCAL_CACHE_EVENT:
                    dailyRecordStat = null;
                    break;
                case FEATURE_LOCAL_CACHE:
                    dailyRecordStat = (DailyRecordStat) GsonHolder.INSTANCE.getGson().fromJson(str, LocalCacheStat.class);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return dailyRecordStat;
        } catch (Exception e) {
            Logger.d(e);
            return null;
        }
    }

    public static final BaseStat toBaseStat(Map<String, ? extends Object> map, StatType statType) {
        BaseStat baseStat;
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(statType, "type");
        // Types for which isExternal() is false are refused before the switch. Among the switch
        // cases only NOTIFICATION_STATS builds anything.
        if (!statType.isExternal()) {
            return null;
        }
        switch (statType) {
            case WS_CONNECT:
            case API_RESULT:
            case FEATURE_LOCAL_CACHE_EVENT:
            case FEATURE_LOCAL_CACHE:
                baseStat = null;
                break;
            case NOTIFICATION_STATS:
                baseStat = (BaseStat) toNotificationStat(map);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return baseStat;
    }

    /**
     * Requires all seven keys with exact runtime types and returns null at the first one that is
     * absent or mistyped. The two numeric fields must be boxed Long: a map carrying message_id as
     * Integer 42 fails instanceof Long, and the whole stat is dropped. tags passes as any List
     * without its elements being checked.
     */
    private static final NotificationStat toNotificationStat(Map<String, ? extends Object> map) {
        String action;
        String templateKey;
        List<String> list;
        Long messageId;
        String source;
        Long messageTs;
        Object actionValue = map.get("action");
        if (actionValue instanceof String) {
            action = (String) actionValue;
        } else {
            action = null;
        }
        if (action == null) {
            return null;
        }
        Object templateKeyValue = map.get("template_key");
        if (templateKeyValue instanceof String) {
            templateKey = (String) templateKeyValue;
        } else {
            templateKey = null;
        }
        if (templateKey == null) {
            return null;
        }
        Object channelUrlValue = map.get("channel_url");
        if (!(channelUrlValue instanceof String)) {
            channelUrlValue = null;
        }
        String channelUrl = (String) channelUrlValue;
        if (channelUrl == null) {
            return null;
        }
        Object tagsValue = map.get("tags");
        if (tagsValue instanceof List) {
            list = (List) tagsValue;
        } else {
            list = null;
        }
        if (list == null) {
            return null;
        }
        Object messageIdValue = map.get("message_id");
        if (messageIdValue instanceof Long) {
            messageId = (Long) messageIdValue;
        } else {
            messageId = null;
        }
        if (messageId == null) {
            return null;
        }
        long longValue = messageId.longValue();
        Object sourceValue = map.get("source");
        if (sourceValue instanceof String) {
            source = (String) sourceValue;
        } else {
            source = null;
        }
        if (source == null) {
            return null;
        }
        Object messageTsValue = map.get("message_ts");
        if (messageTsValue instanceof Long) {
            messageTs = (Long) messageTsValue;
        } else {
            messageTs = null;
        }
        if (messageTs == null) {
            return null;
        }
        long messageTsLong = messageTs.longValue();
        // The eighth constructor argument is passed as null with mask 128 (bit 7 set), so that
        // parameter takes its declared default rather than null.
        return new NotificationStat(action, templateKey, channelUrl, list, longValue, source, messageTsLong, null, 128, null);
    }
}
