/*
 * Forwards source refresh callbacks to a listener, dropping the source and timeline so the
 * listener only learns that a refresh happened.
 */
package common;

public final class SourceRefreshCaller implements PlaybackSource.Caller {
    public final SourceRefreshListener listener;

    public SourceRefreshCaller(SourceRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSourceInfoRefreshed(PlaybackSource source, PlaybackTimeline timeline) {
        this.listener.onSourceRefreshed();
    }
}
