package o

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Builds a producer block that sends the elements of [channel] matching [predicate] with their index.
 */
internal fun <T> filterIndexedSuspend(
    channel: ReceiveChannel<T>,
    predicate: suspend (Int, T) -> Boolean
): suspend ProducerScope<T>.() -> Unit = {
  var index = 0
  val iterator = channel.iterator()
  while (iterator.hasNext()) {
    val element = iterator.next()
    // The index starts at 0 and counts every received element, rejected ones included.
    if (predicate(index++, element)) {
      send(element)
    }
  }
}
