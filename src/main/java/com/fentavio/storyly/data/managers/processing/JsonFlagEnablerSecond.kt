package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.isCallbackDue

object JsonFlagEnablerSecond : Lambda<Unit>(1), Function1<isCallbackDue, Unit> {
    override fun invoke(json: isCallbackDue) {
        // Identical to JsonFlagEnabler and JsonFlagEnablerAlt: passes true to values.
        json.values(true)
    }
}
