/*
 * Builds the property map for an OTP error event from an error message, a source and an optional
 * variant. The constructor rejects null for the first two, and getProperties adds variant only
 * when it is set. equals, hashCode and toString cover the three fields in that order.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;
import app.Source;
import o.AnalyticsEvent;
import o.ErrorMessage;
import kotlin.jvm.internal.Intrinsics;

public final class OTPError implements AnalyticsEvent {
    private final ErrorMessage errorMessage;
    private final Source source;
    private final Variant variant;

    public OTPError(ErrorMessage errorMessage, Source source, Variant variant) {
        Intrinsics.checkNotNullParameter(errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.errorMessage = errorMessage;
        this.source = source;
        this.variant = variant;
    }

    @Override // analytics.AnalyticsEvent
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "OTPError");
        map.put("errorMessage", this.errorMessage.getValue());
        map.put("source", this.source.getValue());
        // A null variant leaves its key out, so the map holds three entries, or four when a
        // variant is set.
        if (this.variant != null) {
            map.put("variant", this.variant.getValue());
        }
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OTPError)) {
                return false;
            }
            OTPError otpError = (OTPError) obj;
            if (!Intrinsics.areEqual(this.errorMessage, otpError.errorMessage) || !Intrinsics.areEqual(this.source, otpError.source) || !Intrinsics.areEqual(this.variant, otpError.variant)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ErrorMessage errorMessage = this.errorMessage;
        int result = errorMessage.hashCode();
        Source source = this.source;
        Variant variant = this.variant;
        // The hash folds as (errorMessage * 31 + source) * 31 + variant, using 0 for a null
        // variant; hashes 1 and 2 with no variant give (1 * 31 + 2) * 31 + 0 = 1023.
        return ((result * 31) + source.hashCode()) * 31 + (variant != null ? variant.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return ("OTPError(_errorMessage=" + this.errorMessage + ", _source=" + this.source + ", _variant=" + this.variant) + ")";
    }
}
