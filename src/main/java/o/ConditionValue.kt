package o

/**
 * A value of a Storyly conditional layer, stored per key in the condition map.
 */
data class ConditionValue(val value: Any?) {
    /** A copy of this value, so the stored map does not share entries with the caller's map. */
    fun toValue(): ConditionValue = copy()
}
