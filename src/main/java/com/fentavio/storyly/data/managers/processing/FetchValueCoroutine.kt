/*
 * Suspending task that asks the repository's product store to fetch the captured cacheValue and
 * returns whatever that call yields.
 */
package com.fentavio.storyly.data.managers.processing

import o.CacheValue
import o.StorylyRepository

class FetchValueCoroutine(@JvmField val repository: StorylyRepository, @JvmField val cacheValue: CacheValue) {
    suspend fun run(): Any? {
        return repository.productStore().fetch(cacheValue)
    }
}
