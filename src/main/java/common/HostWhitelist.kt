/*
 * Returns a new one-entry set of allowed host process names on each call.
 */
package common

/** The apps (by process name) that may host the partner sign-in screen: this app. */
object HostWhitelist {
    @JvmStatic
    fun getHosts(): Set<String> = setOf("com.app.dream11Pro")
}
