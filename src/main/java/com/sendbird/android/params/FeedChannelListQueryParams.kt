/*
 * Carries the page limit and include-empty flag for a feed channel list query; toJson writes them
 * under the keys limit and include_empty, and fromJson rebuilds an instance from such an object.
 */
package com.sendbird.android.params

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrDefault
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal class FeedChannelListQueryParams @JvmOverloads constructor(
    var includeEmpty: Boolean = false,
    var limit: Int = 20,
) {
    fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit,
    ): FeedChannelListQueryParams = FeedChannelListQueryParams(includeEmpty, limit)

    internal fun toJson(): JsonElement = JsonObject().apply {
        addProperty("limit", limit)
        addProperty("include_empty", includeEmpty)
    }

    internal companion object {
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            val limit = obj.getIntOrDefault("limit", 20)
            // When the key is absent this falls back to true, unlike the constructor's default of
            // false.
            val includeEmpty = obj.getBooleanOrDefault("include_empty", true)
            return FeedChannelListQueryParams(
                includeEmpty,
                limit,
            )
        }
    }
}
