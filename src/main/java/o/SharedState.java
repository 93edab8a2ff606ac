/*
 * Drops repeated track-selection callbacks. A map keyed by track type remembers the last Format
 * passed on, and only a different format is posted to the main thread for the weakly held view.
 * The lock on this guards the map, and the post happens outside it.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import com.alneren.video.players.FCBaseExoPlayerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * State that a player view shares with its track handler: the view (held weakly) and the format last
 * reported for each track type. Track selections are made on the playback thread; the view is told
 * on the main thread, once per change of format.
 */
public final class SharedState implements TrackHandlerHost.Callback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Format> reported = new HashMap<>();
    /**
     * Starts out empty, so selections before attach are recorded but reach no view. The view can
     * also be garbage-collected without being detached.
     */
    private WeakReference<FCBaseExoPlayerView> view = new WeakReference<>(null);

    /**
     * The posted tasks read this field when they run, so replacing it redirects posts that have
     * not run yet.
     */
    public void attach(WeakReference<FCBaseExoPlayerView> view) {
        this.view = view;
    }

    // Forgets the reported formats, so the next selection of each type is reported again.
    public synchronized void clear() {
        reported.clear();
    }

    @Override
    public void onTrackSelected(Format format, TrackGroup trackGroup) {
        synchronized (this) {
            // Two selections of a video track with an equal Format give one callback. A third
            // selection with a new Format replaces the entry and is posted.
            if (format.equals(reported.get(trackGroup.type))) {
                return;
            }
            reported.put(trackGroup.type, format);
        }
        // Posted after the lock is released, so the playback thread never waits on main-thread
        // work. A view that has been collected drops the event.
        mainHandler.post(() -> {
            FCBaseExoPlayerView target = view.get();
            if (target != null) {
                target.onTrackSelected(format, trackGroup);
            }
        });
    }
}
