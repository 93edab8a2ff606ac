/*
 * Hands out one CacheHolder per key made from the folder name's hash plus the size's hash,
 * memoized in a shared map under a lock. Each holder builds its OkHttp disk cache, under the app's
 * cache directory, only on the first getCache call.
 */
package o

import com.app.dream11.dream11.DreamApplication
import java.io.File

class CacheHolder private constructor(private val maxSize: Long, private val folder: String) {

  private val wrapper by lazy {
    CacheHolderWrapper(this)
  }

  private val cache = lazy {
    okhttp3.Cache(File(DreamApplication.getAppContext().cacheDir, folder), maxSize)
  }

  fun getCache() = cache.value

  companion object {
    private val cacheMap = lazy(CacheMapFactory)

    fun create(maxSize: Long, cacheFolder: String): CacheHolder {
      // The check and insert both happen inside the lock, so two threads asking for the same key
      // get the same holder.
      return (cacheFolder.hashCode() + maxSize.hashCode()).let { hashCode ->
        synchronized(cacheMap.value) {
          cacheMap.value[hashCode] ?: CacheHolder(maxSize, cacheFolder).also {
            cacheMap.value[hashCode] = it
          }
        }
      }
    }
  }
}
