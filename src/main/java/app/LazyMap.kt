/*
 * Holds a file-private concurrent map created lazily on first access.
 */
package app

import java.util.concurrent.ConcurrentHashMap

private val map: ConcurrentHashMap<Any, Any> by lazy {
    ConcurrentHashMap()
}
