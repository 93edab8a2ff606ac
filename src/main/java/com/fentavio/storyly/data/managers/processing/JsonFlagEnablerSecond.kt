package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder

object JsonFlagEnablerSecond : Lambda<Unit>(1), Function1<JsonBuilder, Unit> {
    override fun invoke(json: JsonBuilder) {
        // Identical to JsonFlagEnabler and JsonFlagEnablerAlt: sets ignoreUnknownKeys to true.
        json.ignoreUnknownKeys = true
    }
}
