package app;

/**
 * A request handle.
 */
public class RequestHandle {
}
