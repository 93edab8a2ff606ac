/*
 * Immutable list of track groups. Each group wraps one tryOnMeasure group with per-track support
 * values, per-track selection flags and a flag for multiple overrides. Both the outer list and
 * each TrackGroupInfo write themselves to an Android Bundle under base-36 keys;
 * TrackGroupInfo.CREATOR and the static-block lambda read those keys back. hasTrackType scans the
 * groups for a selected track of a given type, and equals and hashCode compare whole contents.
 */
package o;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ActivityChooserView$InnerLayout implements onChooseActivity {
    public final static ActivityChooserView$InnerLayout EMPTY = new ActivityChooserView$InnerLayout(ImmutableList.of());
    private final ImmutableList<TrackGroupInfo> tracks;

    static {
        // Builds a bundle creator that is not kept anywhere.
        onChooseActivity.valueOf<ActivityChooserView$InnerLayout> creator = bundle -> {
            // Reads the list under key "0", the same key toBundle writes. A bundle without it
            // yields an empty track list.
            ArrayList<Bundle> trackBundles = bundle.getParcelableArrayList(keyFor(0));
            ImmutableList<TrackGroupInfo> tracks = trackBundles == null
                    ? ImmutableList.of()
                    : setAutoSizeTextTypeUniformWithPresetSizes.InstrumentAction(TrackGroupInfo.CREATOR, trackBundles);
            return new ActivityChooserView$InnerLayout(tracks);
        };
    }

    public ActivityChooserView$InnerLayout(List<TrackGroupInfo> tracks) {
        // Copying into an ImmutableList means later changes to the caller's list never show
        // through getTracks.
        this.tracks = ImmutableList.copyOf(tracks);
    }


    public ImmutableList<TrackGroupInfo> getTracks() {
        return tracks;
    }


    /**
     * True only when some group of the given type has at least one selected track. A matching
     * group with nothing selected does not count, and an empty list gives false.
     */
    public boolean hasTrackType(int trackType) {
        for (int i = 0; i < tracks.size(); i++) {
            TrackGroupInfo trackGroupInfo = tracks.get(i);
            if (trackGroupInfo.hasSelectedTrack() && trackGroupInfo.getType() == trackType) {
                return true;
            }
        }
        return false;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ActivityChooserView$InnerLayout that = (ActivityChooserView$InnerLayout) other;
        return tracks.equals(that.tracks);
    }


    public int hashCode() {
        return tracks.hashCode();
    }


    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(keyFor(0), setAutoSizeTextTypeUniformWithPresetSizes.values(tracks));
        return bundle;
    }

    private static String keyFor(int i) {
        return Integer.toString(i, 36);
    }

    public final static class TrackGroupInfo implements onChooseActivity {
        public final static onChooseActivity.valueOf<TrackGroupInfo> CREATOR = bundle -> {
            tryOnMeasure trackGroup = tryOnMeasure.values.valueOf(getAutoSizeTextAvailableSizes.values(bundle.getBundle(keyFor(0))));
            // Support and selection arrays come from keys "1" and "3", and
            // setHintHideIcon.Instrument also gets a new array sized to the group's track count.
            // Key "4" defaults to false when absent.
            int[] trackSupport = setHintHideIcon.Instrument(bundle.getIntArray(keyFor(1)), new int[trackGroup.valueOf]);
            boolean[] tracksSelected = setHintHideIcon.Instrument(bundle.getBooleanArray(keyFor(3)), new boolean[trackGroup.valueOf]);
            boolean allowMultipleOverrides = bundle.getBoolean(keyFor(4), false);
            return new TrackGroupInfo(trackGroup, allowMultipleOverrides, trackSupport, tracksSelected);
        };
        public final int length;
        private final tryOnMeasure trackGroup;
        private final boolean allowMultipleOverrides;
        private final int[] trackSupport;
        private final boolean[] trackSelected;


        public TrackGroupInfo(tryOnMeasure trackGroup, boolean allowMultipleOverrides, int[] trackSupport,
                      boolean[] tracksSelected) {
            length = trackGroup.valueOf;
            // The condition handed over requires both arrays to hold exactly one entry per track
            // in the group.
            getAutoSizeTextAvailableSizes.Instrument(length == trackSupport.length && length == tracksSelected.length);
            this.trackGroup = trackGroup;
            // Multiple overrides stay enabled only for groups of two or more tracks, so a
            // one-track group built with true stores false.
            this.allowMultipleOverrides = allowMultipleOverrides && length > 1;
            // Both arrays are cloned so that later writes by the caller to the passed arrays do
            // not change this group.
            this.trackSupport = trackSupport.clone();
            trackSelected = tracksSelected.clone();
        }


        public getDataModel getTrackFormat(int trackIndex) {
            return trackGroup.values(trackIndex);
        }


        public boolean hasSelectedTrack() {
            return Booleans.contains(trackSelected, true);
        }


        public boolean isTrackSelected(int trackIndex) {
            // An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException.
            return trackSelected[trackIndex];
        }


        public int getType() {
            return trackGroup.$values;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            TrackGroupInfo that = (TrackGroupInfo) other;
            return allowMultipleOverrides == that.allowMultipleOverrides
                    && trackGroup.equals(that.trackGroup)
                    && Arrays.equals(trackSupport, that.trackSupport)
                    && Arrays.equals(trackSelected, that.trackSelected);
        }


        /**
         * Hashes the same four fields that equals compares, so equal groups hash alike.
         */
        public int hashCode() {
            int result = trackGroup.hashCode();
            result = 31 * result + (allowMultipleOverrides ? 1 : 0);
            result = 31 * result + Arrays.hashCode(trackSupport);
            result = 31 * result + Arrays.hashCode(trackSelected);
            return result;
        }


        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBundle(keyFor(0), trackGroup.toBundle());
            bundle.putIntArray(keyFor(1), trackSupport);
            bundle.putBooleanArray(keyFor(3), trackSelected);
            bundle.putBoolean(keyFor(4), allowMultipleOverrides);
            return bundle;
        }

        private static String keyFor(int i) {
            // Base-36 text of i. For 0 to 9 this is the digit itself, so the keys in use are "0",
            // "1", "3" and "4".
            return Integer.toString(i, 36);
        }
    }

}
