package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder

object JsonFlagEnablerAlt : Lambda<Unit>(1), Function1<JsonBuilder, Unit> {
    override fun invoke(json: JsonBuilder) {
        // Same body as JsonFlagEnabler; sets ignoreUnknownKeys to true on each call.
        json.ignoreUnknownKeys = true
    }
}
