package common

/** Runs the block off the calling thread (o.runBlockAsync), after the caller's own work. */
fun runTask(block: () -> Unit) = o.runBlockAsync(block)
