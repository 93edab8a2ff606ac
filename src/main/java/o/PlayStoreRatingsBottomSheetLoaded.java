/*
 * Builds an analytics event recording whether the ratings bottom sheet loaded successfully. It
 * carries one required flag, and toMap turns that flag into a fresh map holding a fixed event name
 * and the flag's value. Equality, hashing and text form rely only on the flag.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class PlayStoreRatingsBottomSheetLoaded implements AnalyticsEvent {
    private final SuccessFlag successFlag;

    public PlayStoreRatingsBottomSheetLoaded(SuccessFlag successFlag) {
        // Rejects null here so toMap can call value without checking.
        Intrinsics.checkNotNullParameter(successFlag, "_is_successful");
        this.successFlag = successFlag;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built on each call, so changing one result does not affect later calls.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "PlayStoreRatingsBottomSheetLoaded");
        hashMap.put("is_successful", this.successFlag.value());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayStoreRatingsBottomSheetLoaded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.successFlag, ((PlayStoreRatingsBottomSheetLoaded) obj).successFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.successFlag.hashCode();
    }

    @Override
    public String toString() {
        return "PlayStoreRatingsBottomSheetLoaded(_is_successful=" + this.successFlag + ')';
    }
}
