// Stand-in for the Sendbird Chat SDK's map helpers (com.sendbird.android.internal.utils.CollectionExtensionsKt),
// which no registry here serves: conditional puts used when building request parameters.
package com.sendbird.android.internal.utils

/** Puts the value only when it is not null, so a missing value leaves no key behind. */
fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}

/** Puts the value only when the predicate holds. */
fun <K, V> MutableMap<K, V>.putIf(key: K, value: V, predicate: () -> Boolean) {
    if (predicate()) put(key, value)
}
