/*
 * Supplies the empty map that CacheHolder's lazy cacheMap creates on first access.
 */
package o

import java.util.HashMap

object CacheMapFactory : (() -> HashMap<Int, CacheHolder>) {
  override fun invoke(): HashMap<Int, CacheHolder> {
    return HashMap()
  }
}
