package app;

/**
 * A connection error.
 */
public class ConnectionError {
}
