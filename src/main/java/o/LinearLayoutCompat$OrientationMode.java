package o;

/**
 * Timeline with a single window and a single period whose period information is completed from
 * the given timings.
 */
public final class LinearLayoutCompat$OrientationMode extends ForwardingListener$TriggerLongPress {
    private final AdTimings timingsArray;

    /**
     * @param timeline a timeline with exactly one window and one period.
     * @param timingsArray the timings attached to the period.
     */
    public LinearLayoutCompat$OrientationMode(MediaTimeline timeline, AdTimings timingsArray) {
        super(timeline);
        StateChecks.checkState(timeline.getWindowCount() == 1);
        StateChecks.checkState(timeline.getPeriodCount() == 1);
        this.timingsArray = timingsArray;
    }

    @Override
    public MediaTimeline.Period getPeriod(int periodIndex, MediaTimeline.Period period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // An unset duration (Long.MIN_VALUE + 1) is replaced by the timings' content duration.
        // Known durations are kept as they are.
        long windowDuration = period.durationUs == -9223372036854775807L ? this.timingsArray.contentDurationUs : period.durationUs;
        // Every other period field is carried over, and the timings are attached to the period.
        period.set(period.id, period.uid, period.windowIndex, windowDuration, period.getPositionInWindowUs(), this.timingsArray, period.isPlaceholder);
        return period;
    }
}
