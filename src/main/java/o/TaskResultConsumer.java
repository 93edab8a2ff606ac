/*
 * An event from analytics info and task info that stores neither; invoke does nothing.
 */
package o;

public final class TaskResultConsumer implements EventDispatcher.Event {
    
    public TaskResultConsumer(final PlaybackAnalyticsListener.EventInfo eventInfo, final TaskInfo taskInfo) {
    }
    
    @Override
    public final void invoke(final Object listener) {
    }
}
