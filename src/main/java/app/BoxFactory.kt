package app

/**
 * Creates a [Box] holding the given value.
 */
object BoxFactory : (Any?) -> Box<Any?> {
    /**
     * Wraps any value, including null, in a new Box.
     */
    override fun invoke(value: Any?): Box<Any?> = Box(value)
}
