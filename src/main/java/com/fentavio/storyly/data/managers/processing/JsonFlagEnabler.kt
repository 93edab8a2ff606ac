package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.isCallbackDue

/**
 * Stateless singleton; every call passes true to values on its argument.
 */
object JsonFlagEnabler : Lambda<Unit>(1), Function1<isCallbackDue, Unit> {
    override fun invoke(json: isCallbackDue) {
        json.values(true)
    }
}
