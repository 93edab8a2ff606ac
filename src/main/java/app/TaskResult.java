/*
 * Plain mutable holder for a status code, an exception and a long value.
 */
package app;

public class TaskResult {
    public int status;
    public Exception exception;

    public long value;
}
