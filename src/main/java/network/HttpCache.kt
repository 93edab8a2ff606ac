/*
 * create only records the size and directory name, and nothing touches disk before build; each
 * build makes a new okhttp3.Cache and overwrites current with it.
 */
package network

import okhttp3.Cache
import java.io.File

/**
 * The HTTP response cache: [cacheDir] names a directory under the process's temporary directory
 * (on Android the app's cache directory), limited to [cacheSize] bytes. The cache last built is
 * kept in [current], so cached responses can be evicted from outside the client.
 */
class HttpCache private constructor(private val cacheSize: Long, private val cacheDir: String) {

    fun build(): Cache {
        val cache = Cache(File(System.getProperty("java.io.tmpdir"), cacheDir), cacheSize)
        current = cache
        return cache
    }

    companion object {
        @Volatile
        @JvmStatic
        var current: Cache? = null
            /**
             * Only build can set it, so it stays null until the first build.
             */
            private set

        @JvmStatic
        fun create(cacheSize: Long, cacheDir: String): HttpCache = HttpCache(cacheSize, cacheDir)
    }
}
