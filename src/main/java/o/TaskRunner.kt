/*
 * Wraps the task in a Runnable; the executor decides on which thread and when it runs.
 */
package o

import java.util.concurrent.Executor

/** Runs one payment call on the executor that the payment feature gives. */
object TaskRunner {
    fun run(executor: Executor, task: () -> Unit) {
        executor.execute { task() }
    }
}
