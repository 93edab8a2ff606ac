/*
 * Describes a playback timeline with exactly one window and one period over a single MediaEntry.
 * The shorter constructors chain into the full one, filling the presentation start, window start
 * and window duration with the sentinel -9223372036854775807L and setting isLive to false.
 * fillWindow reports the window with its default position, optionally projected forward, while
 * fillPeriod, indexOfPeriod and periodUidAt all refer to the one shared period UID.
 */
package o;

import android.net.Uri;

public final class OnePeriodTimeline extends PlaybackTimeline {
   /**
    * Static, so every instance reports the same period UID.
    */
   private static final Object PERIOD_UID = new Object();
   private final Object manifest;
   private final MediaEntry timeline;
   private final MediaEntry.LiveSettings adPlaybackState;
   private final long durationUs;
   private final long defaultPositionUs;
   private final long windowStartTimeUs;
   private final long presentationStartTimeUs;
   private final long windowDurationUs;
   private final long positionInFirstPeriodUs;
   private final boolean isSeekable;
   private final boolean isDynamic;
   private final long periodDurationUs;
   private final boolean isLive;

   static {
      // Builds a placeholder media entry; the result is not kept.
      new MediaEntry.Builder().withId("SinglePeriodTimeline").withUri(Uri.EMPTY).build();
   }

   public OnePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic, boolean useLiveSettings, Object manifest, MediaEntry timeline) {
      // The single duration fills both positionInFirstPeriodUs and durationUs, while period
      // duration and default position both start at 0.
      this(durationUs, durationUs, 0L, 0L, isSeekable, isDynamic, useLiveSettings, manifest, timeline);
   }

   public OnePeriodTimeline(long positionInFirstPeriodUs, long durationUs, long periodDurationUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean useLiveSettings, Object manifest, MediaEntry timeline) {
      // timeline is read here before the null check in the full constructor, so a null timeline
      // with useLiveSettings true fails at this point.
      this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, positionInFirstPeriodUs, durationUs, periodDurationUs, defaultPositionUs, isSeekable, isDynamic, false, manifest, timeline, useLiveSettings ? timeline.liveSettings : null);
   }

   public OnePeriodTimeline(long presentationStartTimeUs, long windowStartTimeUs, long windowDurationUs, long positionInFirstPeriodUs, long durationUs, long periodDurationUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, Object manifest, MediaEntry timeline, MediaEntry.LiveSettings adPlaybackState) {
      this.presentationStartTimeUs = presentationStartTimeUs;
      this.windowStartTimeUs = windowStartTimeUs;
      this.windowDurationUs = windowDurationUs;
      this.positionInFirstPeriodUs = positionInFirstPeriodUs;
      this.durationUs = durationUs;
      this.periodDurationUs = periodDurationUs;
      this.defaultPositionUs = defaultPositionUs;
      this.isSeekable = isSeekable;
      this.isDynamic = isDynamic;
      this.isLive = isLive;
      this.manifest = manifest;
      // A null timeline is rejected at construction, so later fillWindow calls can pass it on
      // directly.
      this.timeline = ArgumentChecks.checkNotNull(timeline);
      this.adPlaybackState = adPlaybackState;
   }

   @Override
   public PlaybackTimeline.WindowInfo fillWindow(int windowIndex, PlaybackTimeline.WindowInfo window, long positionProjectionUs) {
      // The index is checked against bounds 0 and 1, matching the single window.
      ArgumentChecks.checkIndex(windowIndex, 0, 1);
      long positionUs = this.defaultPositionUs;
      // Projection applies only to dynamic, non-live timelines; e.g. default 2000000 plus
      // projection 500000 with duration 3000000 gives 2500000, but projection 1500000 gives
      // 3500000, which exceeds the duration and becomes the sentinel.
      if (this.isDynamic && !this.isLive && positionProjectionUs != 0L) {
         if (this.durationUs != -9223372036854775807L) {
            positionUs += positionProjectionUs;
            if (positionUs > this.durationUs) {
               positionUs = -9223372036854775807L;
            }
         } else {
            // Without a known duration, any projected position is reported as the sentinel.
            positionUs = -9223372036854775807L;
         }
      }

      // Both the first and last period indices are 0, since the window spans only the single
      // period.
      return window.update(PlaybackTimeline.WindowInfo.DEFAULT_UID, this.timeline, this.manifest, this.presentationStartTimeUs, this.windowStartTimeUs, this.windowDurationUs, this.isSeekable, this.isDynamic, this.adPlaybackState, positionUs, this.durationUs, 0, 0, this.periodDurationUs);
   }

   @Override
   public PlaybackTimeline.PeriodInfo fillPeriod(int periodIndex, PlaybackTimeline.PeriodInfo period, boolean includeUid) {
      ArgumentChecks.checkIndex(periodIndex, 0, 1);
      // The UID is filled in only when includeUid is set, and the last argument is the negated
      // periodDurationUs.
      return period.update(null, includeUid ? PERIOD_UID : null, 0, this.positionInFirstPeriodUs, -this.periodDurationUs);
   }

   @Override
   public int indexOfPeriod(Object uid) {
      // Only the shared PERIOD_UID maps to index 0; any other object, including null, yields -1.
      return PERIOD_UID.equals(uid) ? 0 : -1;
   }

   @Override
   public Object periodUidAt(int periodIndex) {
      ArgumentChecks.checkIndex(periodIndex, 0, 1);
      return PERIOD_UID;
   }

   @Override
   public int windowCount() {
      return 1;
   }

   @Override
   public int periodCount() {
      return 1;
   }
}
