package o

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Builds a producer block that sends the elements of [channel] matching [predicate].
 */
internal fun <T> filterSuspend(
    channel: ReceiveChannel<T>,
    predicate: suspend (T) -> Boolean
): suspend ProducerScope<T>.() -> Unit = {
  val iterator = channel.iterator()
  while (iterator.hasNext()) {
    val element = iterator.next()
    // hasNext suspends until an element arrives or the channel closes. Elements failing the
    // predicate are dropped.
    if (predicate(element)) {
      send(element)
    }
  }
}
