package o

/**
 * [SegmentOrClosed] represents either [Segment] or [CLOSED] marker.
 */
@JvmInline
internal value class SegmentOrClosed<S: Segment<S>>(private val value: Any?) {
    /**
     * Returns `true` if this holds the [CLOSED] marker.
     */
    val isClosed: Boolean get() = value === CLOSED
    /**
     * Contains the segment if this is not [isClosed].
     * @throws IllegalStateException if [value] is [CLOSED].
     */
    @Suppress("UNCHECKED_CAST")
    val segment: S get() =
        when {
            // Identity check against the marker; read segment only after isClosed is false.
            value === CLOSED -> error("Does not contain segment")
            else -> value as S
        }
}
