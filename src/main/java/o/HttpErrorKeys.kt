/*
 * Fixed, read-only set of six session keys, shared by every caller through the static getter.
 */
package o

/**
 * The session values an http load error report keeps (chosen: which session, content and stream
 * failed to load, and whose).
 */
object HttpErrorKeys {
    private val allowedKeys = setOf("fcVideoSessionId", "contentId", "contentType", "streamUrl", "cslSessionId", "userId")

    @JvmStatic
    fun getAllowedKeys(): Set<String> = allowedKeys
}
