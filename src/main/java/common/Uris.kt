package common

import android.net.Uri

/**
 * Whether the string is an http or https address rather than a local path.
 */
fun String.isWebUri(): Boolean {
    val scheme = Uri.parse(this).scheme ?: return false
    return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
}

/**
 * Whether the string is a URI with a scheme (content:, file:, http: ...) rather than a bare path.
 */
fun isUri(value: String): Boolean = !Uri.parse(value).scheme.isNullOrEmpty()
