package app

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a wrapper that forwards each CoroutineScope straight to block, adding nothing else.
 */
fun collectInstrument(block: suspend (CoroutineScope) -> Unit): suspend (CoroutineScope) -> Unit = { block(it) }
