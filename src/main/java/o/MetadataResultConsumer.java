/*
 * An event built from analytics event info and Metadata; the constructor keeps neither, and invoke
 * does nothing.
 */
package o;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

public final class MetadataResultConsumer implements EventDispatcher.Event {
    
    public MetadataResultConsumer(final PlaybackAnalyticsListener.EventInfo eventInfo, final Metadata metadata) {
    }
    
    @Override
    public final void invoke(final Object listener) {
    }
}
