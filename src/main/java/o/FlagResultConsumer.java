/*
 * An event taking info, a flag and an int that stores none of them; invoke does nothing.
 */
package o;

public final class FlagResultConsumer implements EventDispatcher.Event {
    
    public FlagResultConsumer(final PlaybackAnalyticsListener.EventInfo eventInfo, final boolean flag, final int value) {
    }
    
    @Override
    public final void invoke(final Object listener) {
    }
}
