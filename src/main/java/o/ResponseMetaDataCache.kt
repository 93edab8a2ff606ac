/*
 * Keeps a process-wide list of response metadata, at most 10 entries, in a companion object. Every
 * read and write goes through `MetaDataStore`, which guards the list with a coroutine mutex.
 * Callers block their thread via `runBlocking` until the lock is free.
 */
package o

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ResponseMetaDataCache {
  companion object {
    private val store = MetaDataStore()

    fun addMetaData(
      baseUrl: String,
      headers: String,
      httpStatusCode: Int,
      cdnErrorType: String,
    ) {
      runBlocking {
        val rHeaders = ResponseMetaData(
          url = baseUrl,
          responseHeaders = headers,
          httpStatusCode = httpStatusCode,
          cdnErrorType = cdnErrorType,
        )
        store.modifyMyList {
          // Keeps only the 10 most recent entries.
          if (size >= 10) removeAt(0)
          add(rHeaders)
        }
      }
    }

    @Throws(InterruptedException::class)
    fun findByUrl(url: String): ResponseMetaData {
      // This placeholder, with "{}" headers and status -1, is returned when no entry matches.
      var responseMetaData = ResponseMetaData(
        url = url,
        responseHeaders = "{}",
        httpStatusCode = -1,
        cdnErrorType = ""
      )
      runBlocking {
        store.modifyMyList {
          // The scan runs oldest first, so among duplicate URLs the earliest stored entry is
          // returned.
          for (metaData in this) {
            if (metaData.url == url) {
              responseMetaData = metaData
              break
            }
          }
        }
      }
      return responseMetaData
    }
  }

  class MetaDataStore {
    private val mutex = Mutex()
    private val list = mutableListOf<ResponseMetaData>()

    /**
     * The mutex is not reentrant, so a block that calls `modifyMyList` again would deadlock.
     */
    suspend fun modifyMyList(block: MutableList<ResponseMetaData>.() -> Unit) {
      mutex.withLock {
        list.block()
      }
    }
  }

  data class ResponseMetaData(
    val url: String,
    val responseHeaders: String,
    val httpStatusCode: Int,
    val cdnErrorType: String,
  )
}
