/*
 * Wraps one non-null string. Equality and hash code come from that string alone, so two instances
 * with the same text are equal and hash alike. toString shows the value behind a fixed prefix.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class VisitUtmCampaign {
    private final String value;

    public VisitUtmCampaign(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitUtmCampaign)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((VisitUtmCampaign) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "_Visit_utm_campaign_String(value=" + this.value + ')';
    }
}
