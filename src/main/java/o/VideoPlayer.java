/*
 * Player contract made of state queries, playback controls, a callback interface and small value
 * types. Listeners registered through addListener receive the Listener callbacks, one of which
 * carries an IndexSet. IndexSet wraps an IntFlags of integer indices built through its Builder and
 * converts to and from a Bundle as an integer list. PositionInfo is an immutable snapshot of
 * window, period, ad and time positions that writes its numeric fields and an optional nested
 * ad-state bundle. Holder compares IntFlags the same way IndexSet does but has no Bundle form.
 */
package o;

import android.os.Bundle;
import android.view.TextureView;

import com.fentavio.storyly.exoplayer2.common.PlaybackException;
import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;

public interface VideoPlayer {
    boolean isPlaying();

    int getPlaybackState();

    long getDuration();

    int getRepeatMode();

    int getPlaybackSuppressionReason();

    TrackSelectionState getTrackSelectionState();

    void prepare();

    long getCurrentPosition();

    void setVolume(float f);

    /**
     * Listener declares no default methods, so any implementation passed here must supply every
     * callback, the deprecated ones included.
     */
    void addListener(Listener listener);

    void seekTo(long positionMs);

    void setPlayWhenReady(boolean z);

    boolean getPlayWhenReady();

    PlaybackException getPlayerError();

    boolean isLoading();

    boolean isPlayingAd();

    boolean isCurrentItemSeekable();

    boolean isCurrentItemDynamic();

    long getBufferedPosition();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    boolean isCurrentItemLive();

    boolean hasNextItem();

    PlayerTimeline getCurrentTimeline();

    int getCurrentItemIndex();

    long getContentPosition();

    void stop();

    void release();

    int getCurrentPeriodIndex();

    /**
     * Overload of seekTo(long) that also takes an item index; implementations must provide both.
     */
    void seekTo(int itemIndex, long positionMs);

    void setVideoTextureView(TextureView textureView);

    boolean getShuffleModeEnabled();

    /**
     * Value type over an IntFlags of indices; instances come from Builder, from fromBundle, or the
     * shared EMPTY, and equality and hash come from the backing flags alone.
     */
    public static final class IndexSet implements BundleConvertible {
        /**
         * Built once at class load from a Builder with nothing added; fromBundle returns this same
         * instance when the bundle has no index list.
         */
        public static final IndexSet EMPTY = new Builder().build();
        private final IntFlags indices;

        static {
            // Creator that restores an IndexSet from its Bundle form.
            BundleConvertible.Creator creator = bundle -> fromBundle(bundle);
        }

        /**
         * Package-visible constructor that lets Builder reach the private one; the byte argument
         * is never read.
         */
        IndexSet(IntFlags indices, byte ignored) {
            this(indices);
        }

        /**
         * Mutable builder that forwards each call to an IntFlags.Builder and returns itself for
         * chaining; build() wraps the result of IntFlags.Builder.build() in a new IndexSet.
         */
        public static final class Builder {
            private final IntFlags.Builder indices = new IntFlags.Builder();

            public Builder add(int trackType) {
                this.indices.add(trackType);
                return this;
            }

            public Builder set(int trackType, boolean added) {
                this.indices.set(trackType, added);
                return this;
            }

            public Builder addAll(int... trackTypes) {
                this.indices.addAll(trackTypes);
                return this;
            }

            /**
             * Copies another set's backing flags in; passing null throws NullPointerException when
             * its indices field is read.
             */
            public Builder addAll(IndexSet trackTypeSet) {
                this.indices.addAll(trackTypeSet.indices);
                return this;
            }

            public IndexSet build() {
                return new IndexSet(this.indices.build(), (byte) 0);
            }
        }

        private IndexSet(IntFlags indices) {
            this.indices = indices;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test also rejects null, so equals(null) returns false.
            if (!(obj instanceof IndexSet)) {
                return false;
            }
            return this.indices.equals(((IndexSet) obj).indices);
        }

        @Override
        public int hashCode() {
            return this.indices.hashCode();
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            ArrayList<Integer> integerArrayList = new ArrayList<>();
            // Walks the flags by position from 0 to size()-1, so the list keeps IntFlags' get
            // order: if get(0) is 1 and get(1) is 3, the bundle maps key "0" to [1, 3].
            for (int i = 0; i < this.indices.size(); i++) {
                integerArrayList.add(Integer.valueOf(this.indices.get(i)));
            }
            bundle.putIntegerArrayList(keyForField(0), integerArrayList);
            return bundle;
        }

        private static IndexSet fromBundle(Bundle bundle) {
            ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(keyForField(0));
            // A bundle without the key, such as an empty Bundle, yields the shared EMPTY instance
            // rather than a new object.
            if (integerArrayList == null) {
                return EMPTY;
            }
            Builder builder = new Builder();
            // Each stored value is re-added through Builder.add, so restoring [1, 3] runs add(1)
            // then add(3).
            for (int i = 0; i < integerArrayList.size(); i++) {
                builder.add(integerArrayList.get(i).intValue());
            }
            return builder.build();
        }

        // Bundle keys are the field numbers written in base 36.
        private static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }

    /**
     * Plain wrapper over IntFlags whose equality and hash come from the wrapped flags alone.
     */
    static final class Holder {
        private final IntFlags indices;

        public Holder(IntFlags indices) {
            this.indices = indices;
        }

        @Override
        public int hashCode() {
            return this.indices.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Null and objects of other types fail the instanceof test and compare unequal.
            return (other instanceof Holder) && this.indices.equals(((Holder) other).indices);
        }
    }

    /**
     * Callbacks a registered listener receives; positionDiscontinuity and timelineChanged each
     * come in two overloads with different parameters, and implementers must handle both forms.
     */
    public interface Listener {
        void onPlaybackStateChanged(int playbackState);

        void onPositionDiscontinuity(int i, int i2);

        void onTracksChanged(TrackGroups tracks);

        void onAvailableCommandsChanged(CommandSet availableCommands);

        void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason);

        void onTimelineChanged(PlaybackEntry timeline, int reason);

        void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

        void onRenderedFirstFrame();

        void onPlaybackParametersChanged(PlaybackSettings playbackParameters);

        void onTimelineChanged(PlayerTimeline timeline);

        void onMediaMetadataChanged(MediaDetails mediaMetadata);

        void onIsLoadingChanged(boolean isLoading);

        void onVolumeChanged(float volume);

        void onMetadata(Metadata metadata);

        void onTextCues(TextCueGroup cues);

        void onIsPlayingChanged(boolean isPlaying);

        @Deprecated
        void onSeekProcessed();

        void onRepeatModeChanged(int repeatMode);

        void onPlayerError(PlaybackException error);

        void onEvents(PlayerEvents events);

        @Deprecated
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);

        void onDeviceVolumeChanged(int volume, boolean muted);

        void onPlayerErrorChanged(PlaybackException error);

        @Deprecated
        void onCues(List<TextCue> list);

        void onTrackSelected(IndexSet indexSet);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);
    }

    /**
     * Immutable position snapshot; the window and period uids are kept in memory and used by
     * equals and hashCode but are not written to the Bundle form.
     */
    public static final class PositionInfo implements BundleConvertible {
        public final PlaybackEntry adPlaybackState;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long contentPositionMs;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final Object windowUid;
        public final int windowIndex;

        static {
            // Creator that restores a PositionInfo from its Bundle form.
            BundleConvertible.Creator creator = bundle -> fromBundle(bundle);
        }

        /**
         * Fields take their matching parameters, but the argument order matters: windowIndex and
         * periodIndex are both int and positionMs and contentPositionMs both long, so swapping
         * them compiles without error.
         */
        public PositionInfo(Object windowUid2, int windowIndex2, PlaybackEntry adPlaybackState2, Object periodUid2, int periodIndex2, long positionMs2, long contentPositionMs2, int adGroupIndex2, int adIndexInAdGroup2) {
            this.periodUid = periodUid2;
            this.periodIndex = periodIndex2;
            this.adPlaybackState = adPlaybackState2;
            this.windowUid = windowUid2;
            this.windowIndex = windowIndex2;
            this.positionMs = positionMs2;
            this.contentPositionMs = contentPositionMs2;
            this.adGroupIndex = adGroupIndex2;
            this.adIndexInAdGroup = adIndexInAdGroup2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Comparing getClass rejects null and any other class.
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            PositionInfo positionInfo = (PositionInfo) other;
            // All nine fields must match; primitives are compared first, then both uids and the ad
            // state through EqualityUtils.areEqual.
            return this.periodIndex == positionInfo.periodIndex && this.windowIndex == positionInfo.windowIndex && this.positionMs == positionInfo.positionMs && this.contentPositionMs == positionInfo.contentPositionMs && this.adGroupIndex == positionInfo.adGroupIndex && this.adIndexInAdGroup == positionInfo.adIndexInAdGroup && EqualityUtils.areEqual(this.periodUid, positionInfo.periodUid) && EqualityUtils.areEqual(this.windowUid, positionInfo.windowUid) && EqualityUtils.areEqual(this.adPlaybackState, positionInfo.adPlaybackState);
        }

        @Override
        public int hashCode() {
            // Hashes the same nine fields that equals compares; keep the two lists in step so
            // equal objects hash alike.
            return EqualityUtils.hashOf(this.windowUid, this.windowIndex, this.adPlaybackState, this.periodUid, this.periodIndex, this.positionMs, this.contentPositionMs, this.adGroupIndex, this.adIndexInAdGroup);
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putInt(keyForField(0), this.windowIndex);
            // The ad state is nested under key "1" only when present; windowUid and periodUid are
            // never written, so they do not survive a round trip.
            if (this.adPlaybackState != null) {
                bundle.putBundle(keyForField(1), this.adPlaybackState.toBundle());
            }
            bundle.putInt(keyForField(2), this.periodIndex);
            bundle.putLong(keyForField(3), this.positionMs);
            bundle.putLong(keyForField(4), this.contentPositionMs);
            bundle.putInt(keyForField(5), this.adGroupIndex);
            bundle.putInt(keyForField(6), this.adIndexInAdGroup);
            return bundle;
        }

        private static PositionInfo fromBundle(Bundle bundle) {
            // Missing int keys read back as -1, both uids are passed as null because toBundle
            // never stores them, and a missing key "1" leaves the ad state null.
            int windowIndex2 = bundle.getInt(keyForField(0), -1);
            Bundle adPlaybackStateBundle = bundle.getBundle(keyForField(1));
            // -9223372036854775807L marks an unset time.
            return new PositionInfo(null, windowIndex2, adPlaybackStateBundle == null ? null : PlaybackEntry.CREATOR.fromBundle(adPlaybackStateBundle), null, bundle.getInt(keyForField(2), -1), bundle.getLong(keyForField(3), -9223372036854775807L), bundle.getLong(keyForField(4), -9223372036854775807L), bundle.getInt(keyForField(5), -1), bundle.getInt(keyForField(6), -1));
        }

        // Bundle keys are the field numbers written in base 36.
        private static String keyForField(int field) {
            // For the fields 0 to 6 used here each key is a single digit, "0" through "6".
            return Integer.toString(field, 36);
        }
    }
}
