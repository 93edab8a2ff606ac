/*
 * A process-wide singleton over one single-thread scheduled executor, so tasks run one after
 * another and never in parallel.
 */
package common

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** One shared background scheduler for short delayed tasks (a message row's highlight reset). */
class ScheduledTasks private constructor() {
    /**
     * A daemon thread, so a pending task does not keep the JVM alive. The executor is never shut
     * down here.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "scheduled-tasks").apply { isDaemon = true }
    }

    /**
     * If a task throws, the executor keeps the exception in the returned future and later tasks
     * still run.
     */
    fun schedule(task: () -> Unit, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        executor.schedule(Runnable { task() }, delay, unit)

    companion object {
        private val INSTANCE = ScheduledTasks()

        @JvmStatic
        fun instance(): ScheduledTasks = INSTANCE
    }
}
