/*
 * Immutable, bundle-serialisable collection of tryOnMeasure groups that checks for equal groups
 * when built. The constructor copies the groups into an ImmutableList, records the count and runs
 * a pairwise duplicate check. toBundle writes that list under a base-36 key and CREATOR reads it
 * back from the same key, so both must keep using it. Equality and the cached hash come from the
 * list contents.
 */
package o;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class setWeightSum implements onChooseActivity {
    public static final setWeightSum EMPTY = new setWeightSum();
    /**
     * Rebuilds an instance from a bundle written by toBundle. A missing list yields a new empty
     * instance rather than EMPTY. Stored entries are converted by
     * setAutoSizeTextTypeUniformWithPresetSizes.fromBundleList using tryOnMeasure.CREATOR.
     */
    public static final onChooseActivity.Creator<setWeightSum> CREATOR = bundle -> {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(keyFor(0));
        if (parcelableArrayList == null) {
            return new setWeightSum(new tryOnMeasure[0]);
        }
        AbstractCollection trackGroupList = setAutoSizeTextTypeUniformWithPresetSizes.fromBundleList(tryOnMeasure.CREATOR, parcelableArrayList);
        return new setWeightSum((tryOnMeasure[]) trackGroupList.toArray(new tryOnMeasure[0]));
    };
    /**
     * Zero means not yet computed; a list whose hash really is zero is recomputed on each call.
     */
    private int hashCodeCache;
    public final int length;
    private final ImmutableList<tryOnMeasure> trackGroups;

    public setWeightSum(tryOnMeasure... trackGroupArr) {
        // ImmutableList.copyOf rejects null elements, and later changes to the caller's array do
        // not affect this instance.
        this.trackGroups = ImmutableList.copyOf(trackGroupArr);
        this.length = trackGroupArr.length;
        validate();
    }

    public tryOnMeasure getTrackGroup(int i) {
        return this.trackGroups.get(i);
    }

    public int indexOf(tryOnMeasure trackGroup) {
        int indexOf = this.trackGroups.indexOf(trackGroup);
        if (indexOf >= 0) {
            return indexOf;
        }
        return -1;
    }

    public int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.trackGroups.hashCode();
        }
        return this.hashCodeCache;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        setWeightSum trackGroupArray = (setWeightSum) obj;
        return this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups);
    }

    @Override // o.onChooseActivity
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(keyFor(0), setAutoSizeTextTypeUniformWithPresetSizes.toBundleArrayList(this.trackGroups));
        return bundle;
    }

    /**
     * Compares each pair (i, i3) with i3 > i exactly once, so n groups cost n(n-1)/2 equals calls;
     * each equal pair is reported through setButtonDrawable.error.
     */
    private void validate() {
        int i = 0;
        while (i < this.trackGroups.size()) {
            int i2 = i + 1;
            for (int i3 = i2; i3 < this.trackGroups.size(); i3++) {
                if (this.trackGroups.get(i).equals(this.trackGroups.get(i3))) {
                    setButtonDrawable.error("", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            i = i2;
        }
    }

    /**
     * Base-36 text of the index, so keyFor(0) is "0".
     */
    private static String keyFor(int i) {
        return Integer.toString(i, 36);
    }
}
