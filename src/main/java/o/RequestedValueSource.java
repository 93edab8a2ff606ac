/*
 * An immutable wrapper around one String that cannot be null, checked by Kotlin's parameter
 * intrinsic in the constructor. Equality and hashing follow the text, so equal requested values
 * are interchangeable as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The requested value named in a plugger log event.
 */
public final class RequestedValueSource {
    private final String value;

    public RequestedValueSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getRequestedValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RequestedValueSource && this.value.equals(((RequestedValueSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "RequestedValueSource(value=" + this.value + ')';
    }
}
