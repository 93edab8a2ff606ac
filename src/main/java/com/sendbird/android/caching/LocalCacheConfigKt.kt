/*
 * Returns a normalized copy of a LocalCacheConfig with maxSize of at least 64 and a usable clear
 * order.
 */
@file:JvmName("LocalCacheConfigKt")

package com.sendbird.android.caching

import com.sendbird.android.internal.log.Logger

fun LocalCacheConfig.copyWithValidation(): LocalCacheConfig {
    val updatedMaxSize = maxSize.coerceAtLeast(64)
    // For example, maxSize 10 with CUSTOM and a null comparator gives maxSize 64, the default
    // order and a logged warning.
    return if (clearOrder == CachedDataClearOrder.CUSTOM && customClearOrderComparator == null) {
        Logger.w(
            "LocalCacheConfig.clearOrder is set to 'custom', " +
                "but the LocalCacheConfig.customClearOrderComparator was not set. " +
                "SDK will use default clearOrder."
        )
        copy(
            maxSize = updatedMaxSize,
            clearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
            customClearOrderComparator = null
        )
    } else {
        copy(maxSize = updatedMaxSize)
    }
}
