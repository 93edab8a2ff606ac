/*
 * Represents an update-button tap as an analytics event. Its four required fields are flattened
 * into a string-keyed property map under fixed key names. Equality, hashing and the text form each
 * cover all four fields in the same order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateButtonTapped
implements DifferentialInterpolator {
    private final HyperSpline$Cubic activeState;
    private final EventPosition position;
    private final EventSource source;
    private final Parent updateType;

    /**
     * Every argument is null-checked, which lets equals, hashCode and getProperties dereference
     * fields without guards.
     */
    public UpdateButtonTapped(HyperSpline$Cubic activeState, EventPosition position, EventSource source, Parent updateType) {
        Intrinsics.checkNotNull(activeState, "_activeState");
        Intrinsics.checkNotNull(position, "_position");
        Intrinsics.checkNotNull(source, "_source");
        Intrinsics.checkNotNull(updateType, "_updateType");
        this.activeState = activeState;
        this.position = position;
        this.source = source;
        this.updateType = updateType;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on every call, and the eventName key is always the fixed text
        // UpdateButtonTapped.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "UpdateButtonTapped");
        // activeState is recorded through its Instrument() result, while the other three fields
        // use getValue().
        map.put("activeState", this.activeState.Instrument());
        map.put("position", this.position.getValue());
        map.put("source", this.source.getValue());
        map.put("updateType", this.updateType.getValue());
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpdateButtonTapped) {
                UpdateButtonTapped other = (UpdateButtonTapped)object;
                // Fields are compared in declaration order, and the first mismatch returns false.
                if (Intrinsics.areEqual(this.activeState, other.activeState) && Intrinsics.areEqual(this.position, other.position) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.updateType, other.updateType)) {
                } else return false;
            } else return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This folds the four fields with multiplier 31 in the same order as equals, so equal
        // events always hash equally; int overflow wraps without error.
        return ((this.activeState.hashCode() * 31 + this.position.hashCode()) * 31 + this.source.hashCode()) * 31 + this.updateType.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateButtonTapped(_activeState=" + this.activeState + ", _position=" + this.position + ", _source=" + this.source + ", _updateType=" + this.updateType + ')';
    }
}
