/*
 * Event callback that ignores its listener argument and does nothing when invoked.
 */
package common;

public final class NoOpEventHandler implements EventDispatcher.Event {
    public NoOpEventHandler(EventSource.Listener listener) {
    }

    @Override
    public final void invoke(Object event) {
    }
}
