/*
 * Sets up a size-bounded on-disk media cache that evicts least recently used content, and offers
 * two ways to use it. One wraps an upstream DataSource.Factory so playback reads through the cache
 * and fills it. The other prefetches a list of video sources one at a time in the background. The
 * cache and its reader and writer factories are created lazily on first use and shared by both
 * paths. Prefetching consumes the given list from the front, so it changes the caller's list.
 */
package app

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.alneren.video.base.VideoSource
import internal.VideoPlayerSdk as ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class VideoCacheManager(val context: Context) {

    /**
     * 90 × 1024 × 1024 = 94,371,840 bytes; past this size the evictor removes the least recently
     * used entries.
     */
    private val maxCacheBytes = 90L * 1024 * 1024

    private val tag = "VideoCacheManager"

    private val cache by lazy {
        val evictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)
        val databaseProvider = StandaloneDatabaseProvider(context)
        // Media3 allows one SimpleCache per directory at a time, and the lazy delegate creates
        // this one at most once per manager.
        SimpleCache(File(context.cacheDir, "video_cache"), evictor, databaseProvider)
    }

    @OptIn(UnstableApi::class)
    private val cacheWriteFactory by lazy {
        CacheDataSink.Factory().setCache(cache)
    }

    @OptIn(UnstableApi::class)
    private val cacheReadFactory by lazy {
        FileDataSource.Factory()
    }

    @OptIn(UnstableApi::class)
    fun createDataSourceFactory(upstreamFactory: DataSource.Factory): DataSource.Factory {

        // Reads that hit the cache go through the file reader; misses are fetched upstream and
        // written through the cache sink.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheWriteFactory)
            .setCacheReadDataSourceFactory(cacheReadFactory)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setEventListener(object : CacheDataSource.EventListener {
                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                    log("onCachedBytesRead", "cacheSizeBytes $cachedBytesRead")
                }

                // reason holds one of CacheDataSource's CACHE_IGNORED_REASON constants.
                override fun onCacheIgnored(reason: Int) {
                    log("onCacheIgnored", "Reason $reason")
                }
            })
    }

    @OptIn(UnstableApi::class)
    fun cacheNext(cacheList: ArrayList<VideoSource>?) {
        // A null or empty list ends the prefetch chain.
        if (!cacheList.isNullOrEmpty()) {
            val videoSource = cacheList[0]
            cacheList.removeAt(0)
            // Entries that are not streamable are dropped without caching; the next entry follows.
            if (!videoSource.isStreamable) {
                cacheNext(cacheList)
            } else {
                val dataSpec = DataSpec(Uri.parse(videoSource.url))

                val progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached -> }

                val requestHeader = videoSource.requestHeaders
                val isAuthEnable = videoSource.isAuthEnable

                // The cast throws ClassCastException if the provider returns a different
                // DataSource type.
                val cacheDataSource =
                    ServiceLocator.getInstance().getDataSourceProvider().buildDataSourceFactory(
                        context,
                        true,
                        requestHeader,
                        isAuthEnable
                    )
                        .createDataSource() as CacheDataSource

                // GlobalScope is not tied to any lifecycle, and recursing only after writeCache
                // returns keeps downloads sequential.
                GlobalScope.launch(Dispatchers.IO) {
                    writeCache(dataSpec, progressListener, cacheDataSource)
                    cacheNext(cacheList) // Call next video after current one is cached
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun writeCache(
        dataSpec: DataSpec,
        progressListener: CacheWriter.ProgressListener?,
        cacheDataSource: CacheDataSource,
    ) {
        // runCatching swallows any failure and prints it, so a failed download still lets the next
        // entry start.
        runCatching {
            val cacheWriter = CacheWriter(
                cacheDataSource,
                dataSpec,
                null,
                progressListener
            )
            // cache() blocks this IO thread until the whole request is stored or fails.
            cacheWriter.cache()
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Logs at INFO level through the service locator's logger, tagged with this class's tag.
     */
    private fun log(methodName: String, extraString: String) {
        ServiceLocator.getInstance().getLogger().log(
            Log.INFO,
            tag,
            """ methodName-$methodName extraString- $extraString"""
        )
    }
}
