/*
 * Parses links with Android's Uri. An opaque link such as a mailto is not hierarchical and yields
 * an empty map.
 */
package core

import android.net.Uri

/** A link's query parameters, and the values that AppsFlyer sends for "none". */
object LinkUtils {
    /** The link's query parameters (decoded); none for no link. */
    @JvmStatic
    fun getQueryParameters(link: String?): Map<String, String> {
        if (link.isNullOrEmpty()) return emptyMap()
        val uri = Uri.parse(link)
        if (!uri.isHierarchical) return emptyMap()
        // A name repeated in the query keeps its first value, and a name with no value maps to an
        // empty string.
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }

    /** Null, blank or "null" (any case). */
    @JvmStatic
    fun isEmptyValue(value: String?): Boolean = value.isNullOrBlank() || value.equals("null", true)
}
