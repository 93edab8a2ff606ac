package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * A value wrapper for a non-null string, with equality, hash and text form all taken from that
 * string.
 */
public final class RequestTimeStamp {
    private final String value;

    public RequestTimeStamp(String str) {
        // Rejects null with an exception, so equals and hashCode can rely on value being non-null.
        Intrinsics.checkNotNullParameter((Object)str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RequestTimeStamp)) {
            return false;
        }
        RequestTimeStamp requestTimeStamp = (RequestTimeStamp)object;
        if (!Intrinsics.areEqual((Object)this.value, (Object)requestTimeStamp.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // Prints the value inside the fixed prefix, for example
        // _Request_Time_Stamp_String__(value=abc).
        return new StringBuilder("_Request_Time_Stamp_String__(value=").append(this.value).append(')').toString();
    }
}
