package o

/**
 * The transform runs only on non-null values; a null from the transform reads the same as an empty
 * source.
 */
class MapNotNullSource<Value, MappedValue>(
  private val source: Source<Value>,
  private val transform: (Value) -> MappedValue?,
) : Source<MappedValue> {
  override suspend fun next(): MappedValue? {
    val value = source.next()
    return if (value != null) transform(value) else null
  }

  // NOTE Do nothing, we're not gonna be able to reverse the mapping anyway.
  override suspend fun consume(value: MappedValue) {
  }
}
