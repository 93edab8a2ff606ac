/*
 * Decoded subtitle output buffer that forwards cue queries to a wrapped subtitle while shifting
 * times by a subsample offset: returned event times get the offset added, and query times get it
 * subtracted before delegating. Queries use the subtitle from the latest setContent and pass it
 * through Checks.checkNotNull, while clear drops it.
 */
package common;

import java.util.List;

public abstract class SubtitleSampleBuffer extends OutputSampleBuffer implements CueTimeline {
    private CueTimeline subtitle;
    private long subsampleOffsetUs;

    public void setContent(long timeUs, CueTimeline subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means the buffer's own time is used as offset
        if (subsampleOffsetUs == Long.MAX_VALUE) {
            subsampleOffsetUs = this.timeUs;
        }
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    @Override
    public int getEventTimeCount() {
        return Checks.checkNotNull(this.subtitle).getEventTimeCount();
    }

    @Override
    public long getEventTime(int index) {
        // E.g. offset 1,000,000 and stored event time 500 give 1,000,500.
        return Checks.checkNotNull(this.subtitle).getEventTime(index) + this.subsampleOffsetUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return Checks.checkNotNull(this.subtitle).getNextEventTimeIndex(timeUs - this.subsampleOffsetUs);
    }

    @Override
    public List<TextCue> getCues(long timeUs) {
        return Checks.checkNotNull(this.subtitle).getCues(timeUs - this.subsampleOffsetUs);
    }

    @Override
    public void clear() {
        super.clear();
        this.subtitle = null;
    }
}
