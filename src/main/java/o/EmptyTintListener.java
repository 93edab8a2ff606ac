/*
 * An event listener that ignores both its constructor arguments and every event it receives.
 */
package o;

public final class EmptyTintListener implements EventDispatcher.EventListener {
    public EmptyTintListener(ListenerOwner.Entry entry, ListenerTarget target) {
    }

    @Override
    public final void onEvent(Object event) {
    }
}
