/*
 * Turns serialized stat JSON and raw attribute maps into typed stat objects. The two string
 * converters parse the JSON once to read its "type" field and resolve it to a StatType. Gson then
 * deserializes the whole string into the class chosen for that type. toDefaultStat covers the
 * per-event types and toDailyRecordStat only the local cache type, so each of the five listed
 * types gets a non-null result from at most one of them. toBaseStat builds a stat from a map
 * instead, and only for external notification stats. Malformed input, unknown types and
 * deserialization errors yield null rather than an exception.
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
        DefaultStat defaultStat;
        Intrinsics.checkNotNullParameter(str, "<this>");
        JsonObject parseAsJsonObject = JsonObjectExtensionsKt.parseAsJsonObject(str);
        if (parseAsJsonObject == null) {
            return null;
        }
        StatType from$sendbird_release = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(parseAsJsonObject, "type"));
        if (from$sendbird_release == null) {
            return null;
        }
        try {
            switch (from$sendbird_release) {
                // Gson reads the full original string, not the parsed object, so the "type" field
                // only picks the target class.
                case WS_CONNECT:
                    defaultStat = (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, WebSocketConnectionStat.class);
                    break;
                case API_RESULT:
                    defaultStat = (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, ApiResultStat.class);
                    break;
                case FEATURE_LOCAL_CACHE:
                    // Local cache stats are daily records produced by toDailyRecordStat, so this
                    // converter returns null for them.
                    defaultStat = null;
                    break;
                // Reached only for a StatType not listed here; the exception is a
                // RuntimeException, so the catch below turns it into null like any Gson error.
                default:
                    throw new NoWhenBranchMatchedException();
                case NOTIFICATION_STATS:
                    defaultStat = (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, NotificationStat.class);
                    break;
                case FEATURE_LOCAL_CACHE_EVENT:
                    defaultStat = (DefaultStat) GsonHolder.INSTANCE.getGson().fromJson(str, LocalCacheEventStat.class);
                    break;
            }
            return defaultStat;
        } catch (Exception e) {
            Logger.d(e);
            return null;
        }
    }

    public static final DailyRecordStat toDailyRecordStat(String str) {
        DailyRecordStat dailyRecordStat;
        Intrinsics.checkNotNullParameter(str, "<this>");
        JsonObject parseAsJsonObject = JsonObjectExtensionsKt.parseAsJsonObject(str);
        if (parseAsJsonObject == null) {
            return null;
        }
        StatType from$sendbird_release = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(parseAsJsonObject, "type"));
        if (from$sendbird_release == null) {
            return null;
        }
        try {
            switch (from$sendbird_release) {
                // The only type this converter handles; each per-event type returns null here and
                // is handled by toDefaultStat.
                case FEATURE_LOCAL_CACHE:
                    dailyRecordStat = (DailyRecordStat) GsonHolder.INSTANCE.getGson().fromJson(str, LocalCacheStat.class);
                    break;
                case WS_CONNECT:
                case API_RESULT:
                case NOTIFICATION_STATS:
                case FEATURE_LOCAL_CACHE_EVENT:
                    dailyRecordStat = null;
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
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(statType, "type");
        // Non-external types are rejected first, so the switch only matters for external ones, and
        // of the listed cases only NOTIFICATION_STATS builds an object.
        if (!statType.isExternal()) {
            return null;
        }
        switch (statType) {
            case WS_CONNECT:
            case API_RESULT:
            case FEATURE_LOCAL_CACHE_EVENT:
            case FEATURE_LOCAL_CACHE:
                return null;
            case NOTIFICATION_STATS:
                return toNotificationStat(map);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Requires all seven keys with exact runtime types and returns null at the first mismatch.
     * action, template_key, channel_url and source must be String, tags any List with unchecked
     * element type, and message_id and message_ts boxed Long. A message_id stored as Integer 42,
     * for example, fails the Long check and the whole stat is dropped.
     */
    private static final NotificationStat toNotificationStat(Map<String, ? extends Object> map) {
        Object orDefault = map.get("action");
        String str = (String) (!(orDefault instanceof String) ? null : orDefault);
        if (str == null) {
            return null;
        }
        Object orDefault2 = map.get("template_key");
        String str2 = (String) (!(orDefault2 instanceof String) ? null : orDefault2);
        if (str2 == null) {
            return null;
        }
        Object orDefault3 = map.get("channel_url");
        String str3 = (String) (!(orDefault3 instanceof String) ? null : orDefault3);
        if (str3 == null) {
            return null;
        }
        Object orDefault4 = map.get("tags");
        List list = (List) (!(orDefault4 instanceof List) ? null : orDefault4);
        if (list == null) {
            return null;
        }
        Object orDefault5 = map.get("message_id");
        Long l = (Long) (!(orDefault5 instanceof Long) ? null : orDefault5);
        if (l == null) {
            return null;
        }
        Object orDefault6 = map.get("source");
        String str4 = (String) (!(orDefault6 instanceof String) ? null : orDefault6);
        if (str4 == null) {
            return null;
        }
        Object orDefault7 = map.get("message_ts");
        Long l2 = (Long) (!(orDefault7 instanceof Long) ? null : orDefault7);
        if (l2 == null) {
            return null;
        }
        return new NotificationStat(str, str2, str3, list, l.longValue(), str4, l2.longValue(), null, 128, null);
    }
}
