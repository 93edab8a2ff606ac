package o

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A source that "conflates" values by sharing a single pending request
 * to the previous source between concurrent requests.
 */
class ConflateSource<Value>(
  private val source: Source<Value>,
) : Source<Value> {
  /**
   * Holds the in-flight request while one is running; it is cleared once that request completes.
   */
  private var pending: Deferred<Value?>? = null

  override suspend fun next(): Value? = coroutineScope {
    // A caller arriving while a request is pending awaits the same Deferred, so both receive the
    // same value.
    pending ?: async { source.next() }.also {
      pending = it
      // Clearing runs in the caller's scope after the request finishes, so the next call starts a
      // fresh request.
      launch {
        it.join()
        pending = null
      }
    }
  }.await()

  override suspend fun accepts(value: Value?): Boolean = source.accepts(value)
  override suspend fun consume(value: Value) {
    source.consume(value)
  }
}
