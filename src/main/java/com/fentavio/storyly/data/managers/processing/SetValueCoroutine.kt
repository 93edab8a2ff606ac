/*
 * Suspending task that assigns the captured container to the repository's userData when run.
 */
package com.fentavio.storyly.data.managers.processing

import o.Container
import o.StorylyRepository

class SetValueCoroutine(@JvmField val repository: StorylyRepository, @JvmField val container: Container) {
    suspend fun run() {
        repository.userData = container
    }
}
