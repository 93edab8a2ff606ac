/*
 * Holds RegisteredRequest entries by Int key in one shared concurrent map.
 */
package o

import java.util.concurrent.ConcurrentHashMap

object RequestRegistry {
    val requests: ConcurrentHashMap<Int, RegisteredRequest> = ConcurrentHashMap<Int, RegisteredRequest>()
}
