package common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Scope for work that outlives any one screen; a failing child does not cancel the others. */
val appScope: CoroutineScope = CoroutineScope(SupervisorJob())

/** Dispatcher for blocking network and disk calls. */
val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
