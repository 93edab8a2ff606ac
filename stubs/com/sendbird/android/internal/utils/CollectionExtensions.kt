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

/** Puts each payload flag that is set as a query value ("true" or "false"); unset flags add no key. */
fun MutableMap<String, String>.put(params: com.sendbird.android.params.common.MessagePayloadParams) {
    putIfNonNull("include_meta_array", params.includeMetaArray?.toString())
    putIfNonNull("include_reactions", params.includeReactions?.toString())
    putIfNonNull("include_parent_message_info", params.includeParentMessageInfo?.toString())
    putIfNonNull("include_thread_info", params.includeThreadInfo?.toString())
}
