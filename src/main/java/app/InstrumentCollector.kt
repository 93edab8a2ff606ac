package app

import kotlinx.coroutines.CoroutineScope as ObservableByte

/**
 * Returns a wrapper that forwards each ObservableByte straight to block, adding nothing else.
 */
fun collectInstrument(block: suspend (ObservableByte) -> Unit): suspend (ObservableByte) -> Unit = { block(it) }
