/*
 * Checks and extracts attribution links; the extractor is @JvmStatic, so Java calls it without an
 * instance.
 */
package core

import java.net.URI

/** Reads the app's link out of AppsFlyer's attribution data, and what kind of link it is. */
class DeepLinkParser {

    /** A link of the app: an absolute http(s) or app link with a host. */
    fun isDeepLink(url: String?): Boolean = try {
        // Any scheme passes if a host parses. A relative path or an opaque link such as a mailto
        // has no host and gives false, and a syntax error from URI.create gives false too.
        !url.isNullOrBlank() && URI.create(url).host != null
    } catch (e: IllegalArgumentException) {
        false
    }

    /** A link (lower-cased by the caller) that names a game as "gameid_<id>". */
    fun containsGameId(url: String): Boolean = url.contains("gameid_")

    /**
     * Only a missing key falls through: af_dp present but empty is returned as it is, without
     * looking at link.
     */
    companion object {
        /** The link that the attribution names: af_dp, else link, else empty. */
        @JvmStatic
        fun getDeepLinkUrlFromAppsFlyer(map: Map<String, String>): String = map["af_dp"] ?: map["link"] ?: ""
    }
}
