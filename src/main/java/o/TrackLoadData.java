/*
 * Immutable record of one track load: group and track index, the track Format, a selection reason,
 * opaque data and start and end times.
 */
package o;

import androidx.media3.common.Format;

public final class TrackLoadData {

    public final int groupIndex;

    public final Format trackGroup;

    public final int trackIndex;

    public final int trackSelectionReason;

    public final Object trackData;

    public final long startTimeUs;

    public final long endTimeUs;

    /**
     * Arguments put trackIndex before the Format, unlike the field order.
     */
    public TrackLoadData(
            int groupIndex,
            int trackIndex,
            Format trackGroup,
            int trackSelectionReason,
            Object trackData,
            long startTimeUs,
            long endTimeUs) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.trackGroup = trackGroup;
        this.trackSelectionReason = trackSelectionReason;
        this.trackData = trackData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
