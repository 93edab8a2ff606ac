/*
 * Abstract event type that adds no members of its own to AbstractEventBase.
 */
package app;

public abstract class AbstractEvent extends AbstractEventBase {
}
