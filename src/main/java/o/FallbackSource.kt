package o

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * A source that falls back to another source if the value of the current source is not accepted.
 *
 * A value taken from the fallback source is consumed back into the current source.
 */
class FallbackSource<Value>(
  private val first: Source<Value>,
  private val second: Source<Value>,
) : Source<Value> {
  override suspend fun next(): Value? {
    val value = first.next()
    // Acceptance is decided by the first source, so the second source's value is returned without
    // this check.
    return if (accepts(value)) value else {
      val next = second.next()
      if (next != null) {
        // The fallback value is handed to the first source before it is returned, so that source
        // can serve it later.
        first.consume(next)
        next
      } else null
    }
  }

  override suspend fun accepts(value: Value?): Boolean = first.accepts(value)

  override suspend fun consume(value: Value) {
    // Both sources receive the value, concurrently, and this returns only when both have finished.
    coroutineScope {
      awaitAll(
        async { first.consume(value) },
        async { second.consume(value) },
      )
    }
  }
}
