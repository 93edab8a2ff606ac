/*
 * A task that puts one attribute, its Long as text, on the named stored trace; an absent key does
 * nothing.
 */
package app

class TraceAttributeSetter(private val mapKeyTrace: String, private val property: String, private val value: Long) : () -> Unit {

    override fun invoke() {
        PerformanceTraceHandler.traces[mapKeyTrace]?.apply {
            putAttribute(property,value.toString())
        }
    }
}
