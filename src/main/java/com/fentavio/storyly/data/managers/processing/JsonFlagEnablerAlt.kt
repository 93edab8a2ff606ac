package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.isCallbackDue

object JsonFlagEnablerAlt : Lambda<Unit>(1), Function1<isCallbackDue, Unit> {
    override fun invoke(json: isCallbackDue) {
        // Same body as JsonFlagEnabler; passes true to values on each call.
        json.values(true)
    }
}
