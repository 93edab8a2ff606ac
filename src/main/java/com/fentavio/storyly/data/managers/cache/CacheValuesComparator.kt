/*
 * Predicate that is true for any CacheValue whose key equals the key of the captured cacheValue.
 */
package com.fentavio.storyly.data.managers.cache

import kotlin.jvm.internal.Lambda
import o.CacheValue

class CacheValuesComparator(@JvmField val cacheValue: CacheValue) : Lambda<Boolean>(1), Function1<CacheValue, Boolean> {
    override fun invoke(item: CacheValue): Boolean {
        return item.key == cacheValue.key
    }
}
