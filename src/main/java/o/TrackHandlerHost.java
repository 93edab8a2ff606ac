/*
 * Only a holder for Callback and never instantiated; TrackSelectionFactory calls onTrackSelected
 * once per selection it creates.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/** What the track handler reports to the view that hosts it. */
public final class TrackHandlerHost {
    private TrackHandlerHost() {
    }

    public interface Callback {
        // A track selection chose this format of this group.
        void onTrackSelected(Format format, TrackGroup trackGroup);
    }
}
