package app;

/**
 * Base of the abstract event types.
 */
public abstract class AbstractEventBase {
}
