/*
 * Contract for one loadable period of media: it is prepared with a Callback and a start position,
 * then tracks are selected, and buffering, seeking and discarding are driven by positions in
 * microseconds. It extends SequenceableLoader and redeclares its loading methods.
 */
package o;

import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader {

    @Override
    long getBufferedPositionUs();

    long selectTracks(
            TrackSelection[] weekPadding_AS_SPECIFIED,
            boolean[] tentBool,
            SampleStream[] seatSeats,
            boolean[] seatVisibility,
            long currentTime);

    @Override
    long getNextLoadPositionUs();

    long seekToUs(long concept, SeekParameters waitOutFlip);

    long reevaluateBuffer(long thing);

    long readDiscontinuity();

    void maybeThrowPrepareError() throws IOException;

    @Override
    void updateLoadPosition(long positionUs);

    void discardBuffer(long mask, boolean inputId);

    void prepare(Callback callback, long positionUs);

    @Override
    boolean isLoading();

    TrackGroupArray getTrackGroups();

    @Override
    boolean continueLoading(long buildColorString);

    /**
     * Adds onPrepared to the generic loader callback for periods.
     */
    interface Callback extends SequenceableLoader.Callback<MediaPeriod> {

        void onPrepared(MediaPeriod id);
    }
}
