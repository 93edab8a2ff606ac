/*
 * Turns one local-cache event measurement into the JSON shape used for stat reporting. The event's
 * own fields are written under snake_case keys into a fresh object, and that object is attached as
 * "data" to whatever object the parent stat's toJson produces.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.internal.utils.addIfNonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class LocalCacheEventStat(
    @SerializedName("channelUrl")
    private val channelUrl: String,
    @SerializedName("startingPoint")
    private val startingPoint: Long,
    @SerializedName("measuredOn")
    internal val measuredOn: LocalCacheEventMeasuredOn,
    @SerializedName("event")
    internal val event: LocalCacheEvent,
    @SerializedName("maxDbSize")
    private val maxDbSize: Long,
    @SerializedName("messageInitPolicy")
    private val messageInitPolicy: MessageCollectionInitPolicy?,
    @SerializedName("useLocalCache")
    private val useLocalCache: Boolean,
    @SerializedName("collectionId")
    private val collectionId: String? = null
) : DefaultStat(StatType.FEATURE_LOCAL_CACHE_EVENT) {
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            // Enum values are sent as their lowercased constant names, not ordinals, and the same
            // holds for the optional init policy below.
            addProperty("measured_on", measuredOn.name.lowercase())
            addProperty("event", event.name.lowercase())
            addProperty("max_db_size", maxDbSize)
            addIfNonNull("message_init_policy", messageInitPolicy?.name?.lowercase())
            addProperty("use_local_cache", useLocalCache)
            addIfNonNull("collection_id", collectionId)
        }.let {
            // The event fields are nested rather than merged, so the parent's object keeps its own
            // keys and gains one "data" entry.
            super.toJson().apply {
                add("data", it)
            }
        }
    }
}
