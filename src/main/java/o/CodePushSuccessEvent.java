/*
 * Represents one analytics event that records whether a code push was received successfully, built
 * from a single flag container. toEventProperties turns it into a name/value map for reporting,
 * and equality, hashing and the text form all derive from that one flag.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CodePushSuccessEvent implements DifferentialInterpolator {

    private final CodePushSuccessFlag isSuccessful;

    public CodePushSuccessEvent(CodePushSuccessFlag isSuccessful) {
        // Rejecting null here lets hashCode and toEventProperties use the flag without
        // checks.
        Intrinsics.checkNotNullParameter(isSuccessful, "_isSuccessful");
        this.isSuccessful = isSuccessful;
    }

    @Override
    public Map<String, Object> toEventProperties() {
        // The event name key is fixed, so every instance produces the same eventName and only
        // isSuccessful varies.
        Map map = new HashMap();
        map.put("eventName", "DrsCodepushRecievedSuccess");
        // The property holds the container's value(), not the container itself.
        map.put("isSuccessful", this.isSuccessful.value());
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodePushSuccessEvent)) {
            return false;
        }
        // The XOR with true and the outer negation cancel each other, so this is plain equality of
        // the two flags.
        return !(Intrinsics.areEqual(this.isSuccessful, ((CodePushSuccessEvent) obj).isSuccessful) ^ true);
    }

    @Override
    public final int hashCode() {
        return this.isSuccessful.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DrsCodepushRecievedSuccess");
        sb.append("(_isSuccessful=");
        sb.append(this.isSuccessful);
        sb.append(')');
        return sb.toString();
    }
}
