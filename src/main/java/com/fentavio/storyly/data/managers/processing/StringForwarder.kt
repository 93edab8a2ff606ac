/*
 * Callback that passes each message, including null, unchanged to the repository's log.
 */
package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.StorylyRepository

class StringForwarder(@JvmField val repository: StorylyRepository) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(message: String?) {
        repository.log(message)
    }
}
