/*
 * Captures analytics event info, an index and two long values at construction. On invoke, it
 * forwards the info, index and first value to AnalyticsNotifier.notifyListener along with the
 * listener.
 */
package o;

public final class IndexedResultConsumer implements EventDispatcher.Event {
    public final PlaybackAnalyticsListener.EventInfo eventInfo;
    public final int index;
    public final long value;
    public final long secondValue;
    
    public IndexedResultConsumer(final PlaybackAnalyticsListener.EventInfo eventInfo, final int index, final long value, final long secondValue) {
        this.eventInfo = eventInfo;
        this.index = index;
        this.value = value;
        this.secondValue = secondValue;
    }
    
    @Override
    public final void invoke(final Object listener) {
        // The cast throws ClassCastException if the dispatcher hands over a listener of another
        // type.
        AnalyticsNotifier.notifyListener(this.eventInfo, this.index, this.value, (PlaybackAnalyticsListener) listener);
    }
}
