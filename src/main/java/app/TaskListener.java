package app;

/**
 * Told about a created task.
 */
public interface TaskListener {
}
