package app;

/**
 * Base of the default implementation.
 */
public class BaseImplementation {
}
