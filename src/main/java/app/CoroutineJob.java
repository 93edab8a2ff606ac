package app;

/**
 * A coroutine job.
 */
public interface CoroutineJob {
}
