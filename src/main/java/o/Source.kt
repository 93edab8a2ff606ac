package o

/**
 * A constrained type of Flow where items are requested rather than
 * those items emitted externally, and the items which could not be
 * handled immediately are "consumed" back to the source for later
 * requests.
 */
interface Source<Value> {
  /**
   * Requests a value from the source.
   *
   * The source can filter or transform the value based on the
   * previous requests, if applicable.
   */
  suspend fun next(): Value?

  /**
   * Filters any incoming value.
   *
   * By default, any non-null value is accepted.
   */
  suspend fun accepts(value: Value?): Boolean = value != null

  /**
   * Given a source that rejected this value, the main handler can
   * consume it for later retrieval.
   */
  suspend fun consume(value: Value)

  /**
   * Wraps this source so that when its value is rejected, the value comes from b instead and is
   * consumed back into this source.
   */
  fun orElse(b: Source<Value>): Source<Value> {
    return FallbackSource(this, b)
  }

  /**
   * Wraps this source so that overlapping next() calls share one request to it.
   */
  fun conflate(): Source<Value> {
    return ConflateSource(this)
  }

  /**
   * Consumed values are dropped by the returned source, because a mapped value cannot be turned
   * back into a Value.
   */
  fun <MappedValue> mapNotNull(transform: (Value) -> MappedValue?): Source<MappedValue> = MapNotNullSource(this, transform)
}
