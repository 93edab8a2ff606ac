package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder

/**
 * Stateless singleton; every call sets ignoreUnknownKeys to true on its argument.
 */
object JsonFlagEnabler : Lambda<Unit>(1), Function1<JsonBuilder, Unit> {
    override fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
    }
}
