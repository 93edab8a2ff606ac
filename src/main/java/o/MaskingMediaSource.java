/*
 * Presents a wrapped media source behind a stable timeline: until the wrapped source reports its
 * first timeline, an AdTimeline over a one-window, one-period placeholder is published, and a
 * period requested in that time is held as the pending period. When the real timeline arrives,
 * refreshSourceInfo wraps it in an AdTimeline that rewrites the first window and period uids to
 * shared placeholder uids, clamps the pending period's start position, publishes the timeline and
 * only then builds the pending period's real period. maskObject and unmaskObject translate period
 * uids between the published and wrapped timelines, and releaseSource resets the flags so
 * preparation can run again.
 */
package o;

import android.util.Pair;

/**
 * Wraps a media source and exposes a masked timeline until the wrapped source reports its own.
 */
public final class MaskingMediaSource extends CompositeMediaSource {
    private final MediaSource mediaSource;
    /**
     * Scratch objects reused by refreshSourceInfo and updatePendingPosition; each lookup
     * overwrites their contents.
     */
    private final Timeline.Window window;
    /**
     * Period requested before any timeline was set; later refreshes reposition it, and it is
     * cleared when released.
     */
    private MaskingMediaPeriod pendingPeriod;
    /**
     * True only if seeking was allowed and the wrapped source has a single window; then preparing
     * the wrapped source waits until the first period is requested.
     */
    private final boolean seekable;
    /**
     * Guards prepareChildSource so the wrapped source is prepared at most once per prepare and
     * release cycle.
     */
    private boolean sourcePrepared;
    private AdTimeline timeline;
    /**
     * Set once the wrapped source has reported a timeline; decides whether createPeriod builds the
     * real period at once or parks it.
     */
    private boolean timelineSet;
    private final Timeline.Period period;
    /**
     * When true, a new timeline keeps the uid mapping already held instead of getting fresh
     * placeholder uids; set by an initial timeline or after the first refresh.
     */
    private boolean hasInitialTimeline;

    @Override
    protected void onChildSourceInfoRefreshed(Object writingId, MediaSource prepareId, Timeline indicatorText) {
        // The ids are ignored because the wrapped source is the only child.
        refreshSourceInfo(indicatorText);
    }

    @Override
    public MediaPeriod createMediaPeriod(MediaSource.MediaPeriodId startTime, Allocator manifestProvider, long canReuseBitmap) {
        return createPeriod(startTime, manifestProvider, canReuseBitmap);
    }

    @Override
    protected MediaSource.MediaPeriodId getChildPeriodId(Object childId, MediaSource.MediaPeriodId mediaPeriodId) {
        // Ids coming from the wrapped source are translated to published uids, so the wrapped uid
        // of the placeholder period becomes PLACEHOLDER_UID.
        return maskPeriodId(mediaPeriodId);
    }

    public MaskingMediaSource(MediaSource mediaSource, boolean allowSeeking) {
        this.mediaSource = mediaSource;
        // Multi-window sources never defer preparation, even when seeking is allowed.
        this.seekable = allowSeeking && mediaSource.isSingleWindow();
        this.window = new Timeline.Window();
        this.period = new Timeline.Period();
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            // Wrapped with null uids, so maskObject and unmaskObject return every uid unchanged,
            // and later refreshes keep those nulls through withTimeline.
            this.timeline = AdTimeline.create(initialTimeline, null, null);
            this.hasInitialTimeline = true;
        } else {
            // With no initial timeline, a placeholder built from the manifest is published until
            // the wrapped source reports.
            this.timeline = AdTimeline.create(mediaSource.getManifest());
        }
    }

    public Timeline getTimeline() {
        return timeline;
    }

    @Override
    public void prepareSource(TransferListener player) {
        super.prepareSource(player);
        // Without deferred preparation the wrapped source is prepared right away.
        if (!seekable) {
            sourcePrepared = true;
            prepareChildSource(null, mediaSource);
        }
    }

    @Override
    public MediaItem getManifest() {
        return mediaSource.getManifest();
    }

    public MaskingMediaPeriod createPeriod(
            MediaSource.MediaPeriodId captureRect, Allocator allocator, long canDrawOutlines) {
        MaskingMediaPeriod mediaPeriod =
                new MaskingMediaPeriod(captureRect, allocator, canDrawOutlines);
        mediaPeriod.setMediaSource(mediaSource);
        if (timelineSet) {
            // The incoming id carries published uids; unmasking turns PLACEHOLDER_UID back into
            // the wrapped timeline's uid before the real period is built.
            mediaPeriod.createPeriod(captureRect.copyWithPeriodUid(unmaskObject(captureRect.periodUid)));
        } else {
            // The period waits until the wrapped source reports a timeline.
            pendingPeriod = mediaPeriod;
            // With deferred preparation, this is where the wrapped source is first prepared.
            if (!sourcePrepared) {
                sourcePrepared = true;
                prepareChildSource(null, mediaSource);
            }
        }
        return mediaPeriod;
    }

    @Override
    public void releasePeriod(MediaPeriod period) {
        ((MaskingMediaPeriod) period).releasePeriod();
        // Dropping the reference stops later refreshes from repositioning or building a released
        // period.
        if (period == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public void releaseSource() {
        // Clearing both flags makes the next prepareSource or createPeriod prepare the wrapped
        // source again and the next refresh treat its timeline as the first; hasInitialTimeline
        // stays set, so the uid mapping is kept.
        timelineSet = false;
        sourcePrepared = false;
        super.releaseSource();
    }

    protected void refreshSourceInfo(Timeline timeline) {
        MediaSource.MediaPeriodId manifest;
        if (timelineSet) {
            // Update existing timeline, trying to preserve the existing period selection.
            this.timeline = this.timeline.withTimeline(timeline);
            if (pendingPeriod != null) {
                // Only the stored override is clamped to the new durations; no period is built in
                // this branch because manifest stays null.
                updatePendingPosition(pendingPeriod.getPreparePositionOverrideUs());
            }
            manifest = null;
        } else if (timeline.isEmpty()) {
            // An empty first timeline has no window to take uids from, so SINGLE_WINDOW_UID and
            // PLACEHOLDER_UID themselves become the mapping and nothing is built for the pending
            // period.
            manifest = null;
            this.timeline =
                    hasInitialTimeline
                            ? this.timeline.withTimeline(timeline)
                            : AdTimeline.create(
                            timeline, Timeline.Window.SINGLE_WINDOW_UID, AdTimeline.PLACEHOLDER_UID);
        } else {
            timeline.getWindow(0, window);
            // The new window's uid and default position are copied out before the same window
            // object is refilled from the old timeline below.
            long windowDefaultStartPositionUs = window.getDefaultPositionUs();
            Object windowUid = window.uid;
            long periodPositionUs = windowDefaultStartPositionUs;
            if (pendingPeriod != null) {
                long pendingPeriodIndex = pendingPeriod.getPreparePositionUs();
                this.timeline.getPeriodByUid(
                        pendingPeriod.id.periodUid, period);
                // Moves the pending position into window time, e.g. a period at 0 in its window
                // plus a prepare position of 2000000 gives 2000000.
                periodPositionUs = period.getPositionInWindowUs() + pendingPeriodIndex;
                // A position equal to the old timeline's default start is treated as the default,
                // so it follows the new window's default start instead.
                if (periodPositionUs == this.timeline.getWindow(0, window).getDefaultPositionUs()) {
                    periodPositionUs = windowDefaultStartPositionUs;
                }
            }
            // Resolves the position in window 0 to the period containing it and the offset inside
            // that period; that period's uid is the one published as PLACEHOLDER_UID.
            Pair<Object, Long> manifestProvider =
                    timeline.getPeriodPositionUs(window, period, 0, periodPositionUs);
            Object periodUid = manifestProvider.first;
            long boundRect = manifestProvider.second;
            this.timeline =
                    hasInitialTimeline
                            ? this.timeline.withTimeline(timeline)
                            : AdTimeline.create(
                            timeline, windowUid, periodUid);
            if (pendingPeriod != null) {
                updatePendingPosition(boundRect);
                // The real id keeps the pending id's fields but carries the wrapped timeline's uid
                // for the period.
                manifest =
                        pendingPeriod.id.copyWithPeriodUid(
                                unmaskObject(pendingPeriod.id.periodUid));
            } else {
                manifest = null;
            }
        }
        // From here on every refresh takes the first branch and keeps this uid mapping.
        hasInitialTimeline = true;
        timelineSet = true;
        publishTimeline(this.timeline);
        // The pending period is created only after the new timeline has been published.
        if (manifest != null) {
            Assertions.checkNotNull(pendingPeriod).createPeriod(manifest);
        }
    }

    protected MediaSource.MediaPeriodId maskPeriodId(MediaSource.MediaPeriodId mediaPeriodId) {
        return mediaPeriodId.copyWithPeriodUid(maskObject(mediaPeriodId.periodUid));
    }

    /**
     * Maps the shared placeholder uid back to the wrapped timeline's period uid.
     */
    private Object unmaskObject(Object transparentTintValueMask) {
        // Only PLACEHOLDER_UID is translated, and only while a placeholder uid p is set:
        // PLACEHOLDER_UID maps to p and any other uid maps to itself.
        return (AdTimeline.getPlaceholder(timeline) != null)
                && (transparentTintValueMask.equals(AdTimeline.PLACEHOLDER_UID))
                ? AdTimeline.getPlaceholder(timeline)
                : transparentTintValueMask;
    }

    /**
     * Maps the wrapped timeline's period uid to the shared placeholder uid.
     */
    private Object maskObject(Object transparentTintMode) {
        // Inverse of unmaskObject: p maps to PLACEHOLDER_UID; with no placeholder uid set, every
        // uid is returned unchanged.
        return (AdTimeline.getPlaceholder(timeline) != null)
                && AdTimeline.getPlaceholder(timeline).equals(transparentTintMode)
                ? AdTimeline.PLACEHOLDER_UID
                : transparentTintMode;
    }

    private void updatePendingPosition(long contentPosition) {
        MaskingMediaPeriod mediaPeriod = pendingPeriod;
        // Looked up with the published uid, which AdTimeline.getIndexOfPeriod maps back before
        // searching.
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriod.id.periodUid);
        if (periodIndex == -1) {
            // The pending period is not in the timeline.
            return;
        }
        long duration = timeline.getPeriod(periodIndex, period).durationUs;
        // Ensure that the position of the pending period doesn't exceed the current duration.
        if (duration != -9223372036854775807L && contentPosition >= duration) {
            contentPosition = Math.max(0L, duration - 1L);
        }
        // A later refresh in the timelineSet branch reads this back through
        // getPreparePositionOverrideUs and clamps it again.
        mediaPeriod.overridePreparePositionUs(contentPosition);
    }

    @Override
    public void onTimelineReleased() {
    }

    /**
     * One-window, one-period timeline standing in for the wrapped source before it reports; it
     * knows only the media item.
     */
    public static final class PlaceholderTimeline extends Timeline {

        private final MediaItem description;

        public PlaceholderTimeline(MediaItem description) {
            this.description = description;
        }

        @Override
        public Timeline.Window getWindow(
                int during, Timeline.Window window_to_resume, long captureParams) {
            // Window uid is SINGLE_WINDOW_UID and several time values are the sentinel
            // -9223372036854775807; the window index argument and the position argument are
            // ignored.
            window_to_resume.set(
                    Timeline.Window.SINGLE_WINDOW_UID,
                    description,
                    null,
                    -9223372036854775807L,
                    -9223372036854775807L,
                    -9223372036854775807L,
                    false,
                    true,
                    null,
                    0L,
                    -9223372036854775807L,
                    0,
                    0,
                    0L);
            window_to_resume.isPlaceholder = true;
            return window_to_resume;
        }

        @Override
        public Timeline.Period getPeriod(
                int textA, Timeline.Period period_valueOf, boolean uniformDiagonal) {
            // Ids are filled only when requested, as 0 and PLACEHOLDER_UID; otherwise both are
            // null.
            period_valueOf.set(
                    uniformDiagonal ? Integer.valueOf(0) : null,
                    uniformDiagonal ? AdTimeline.PLACEHOLDER_UID : null,
                    0,
                    -9223372036854775807L,
                    0L,
                    AdPlaybackState.NONE,
                    true);
            return period_valueOf;
        }

        @Override
        public int getIndexOfPeriod(Object options) {
            // Reference comparison: only the PLACEHOLDER_UID object itself gets index 0.
            return options == AdTimeline.PLACEHOLDER_UID
                    ? 0
                    : -1;
        }

        @Override
        public Object getUidOfPeriod(int value) {
            // Every index gets the same uid since there is a single period.
            return AdTimeline.PLACEHOLDER_UID;
        }

        @Override
        public int getWindowCount() {
            return 1;
        }

        @Override
        public int getPeriodCount() {
            return 1;
        }
    }

    /**
     * Forwarding timeline that rewrites one window uid to SINGLE_WINDOW_UID and one period uid to
     * PLACEHOLDER_UID, and maps the latter back for index lookups, so published uids stay fixed
     * when the wrapped timeline changes.
     */
    static final class AdTimeline extends ForwardingTimeline {

        /**
         * A plain Object equals only itself, so no uid from a wrapped timeline can match it.
         */
        public static final Object PLACEHOLDER_UID = new Object();

        private final Object adUid;

        private final Object placeholderUid;

        static Object getPlaceholder(AdTimeline foundName) {
            return foundName.placeholderUid;
        }

        /**
         * Timeline used before the wrapped source reports one.
         */
        public static AdTimeline create(MediaItem mediaItem) {
            Object keePlaceholder = PLACEHOLDER_UID;
            return new AdTimeline(
                    new PlaceholderTimeline(mediaItem), Timeline.Window.SINGLE_WINDOW_UID, keePlaceholder);
        }

        public static AdTimeline create(Timeline timeline, Object windowModel, Object period) {
            return new AdTimeline(timeline, windowModel, period);
        }

        private AdTimeline(Timeline index, Object manifest, Object manifestProvider) {
            super(index);
            this.adUid = manifest;
            this.placeholderUid = manifestProvider;
        }

        /**
         * Carries the existing uid mapping over to a new wrapped timeline.
         */
        public AdTimeline withTimeline(Timeline timeline) {
            return new AdTimeline(timeline, this.adUid, this.placeholderUid);
        }

        @Override
        public Timeline.Window getWindow(int colorFilter, Timeline.Window window, long forFlutterTick) {
            timeline.getWindow(colorFilter, window, forFlutterTick);
            if (Util.areEqual(window.uid, this.adUid)) {
                window.uid = Timeline.Window.SINGLE_WINDOW_UID;
            }
            return window;
        }

        @Override
        public Timeline.Period getPeriod(
                int result, Timeline.Period thirdItem, boolean LOCKgAP) {
            timeline.getPeriod(result, thirdItem, LOCKgAP);
            // The period uid is rewritten only when the caller asked for ids.
            if (Util.areEqual(thirdItem.uid, this.placeholderUid)
                    && LOCKgAP) {
                thirdItem.uid = PLACEHOLDER_UID;
            }
            return thirdItem;
        }

        @Override
        public int getIndexOfPeriod(Object media) {
            Timeline index = this.timeline;
            // With no placeholder uid set, PLACEHOLDER_UID is searched for as is.
            if (PLACEHOLDER_UID.equals(media) && this.placeholderUid != null) {
                media = this.placeholderUid;
            }
            return index.getIndexOfPeriod(media);
        }

        @Override
        public Object getUidOfPeriod(int colorTEXt) {
            Object uid = this.timeline.getUidOfPeriod(colorTEXt);
            return Util.areEqual(uid, this.placeholderUid) ? PLACEHOLDER_UID : uid;
        }
    }
}
