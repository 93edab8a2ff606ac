// Stand-in for the Sendbird Chat SDK's string helpers (sendbird-chat is not served): a value made
// safe to stand as one segment of a path or query, in UTF-8.
@file:JvmName("StringExtensionsKt")

package com.sendbird.android.internal.utils

import java.net.URLEncoder

/** Null when there is nothing to encode; a space becomes %20, as in a path. */
fun String?.urlEncodeUtf8(): String? = this?.let { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
