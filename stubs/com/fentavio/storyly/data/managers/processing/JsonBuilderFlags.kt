// The one JsonBuilder setting that the Storyly SDK's decoder lambdas (JsonFlagEnabler, …Alt,
// …Second) call as values(flag): whether keys that the decoder does not know are skipped.
package com.fentavio.storyly.data.managers.processing

import kotlinx.serialization.json.JsonBuilder

internal fun JsonBuilder.values(flag: Boolean) {
    ignoreUnknownKeys = flag
}
