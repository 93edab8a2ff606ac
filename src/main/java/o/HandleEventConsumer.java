/*
 * Adapts an event handler to a value consumer: each accepted value is ignored, and
 * EventHandler.handleEvent is called on the stored handler.
 */
package o;

public final class HandleEventConsumer implements ValueConsumer {

    public final EventHandler handler;

    public HandleEventConsumer(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        EventHandler.handleEvent(this.handler);
    }
}
