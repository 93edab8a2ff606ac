/*
 * Because it consumes Any, one instance serves as onNext for streams of any type.
 */
package o

import io.reactivex.functions.Consumer

/** Takes a stream's items and does nothing with them (for streams run for their side effects). */
class NextConsumer : Consumer<Any> {
    override fun accept(item: Any) {}
}
