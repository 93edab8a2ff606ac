/*
 * An event whose constructor keeps neither argument and whose invoke does nothing.
 */
package o;

public final class BooleanResultConsumer implements EventDispatcher.Event {
    
    public BooleanResultConsumer(final PlaybackAnalyticsListener.EventInfo eventInfo, final boolean flag) {
    }
    
    @Override
    public final void invoke(final Object listener) {
    }
}
