package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The flow a team card was created from, sent with an analytics event.
 */
public final class CreationFlow {
    private final String value;

    public CreationFlow(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CreationFlow && this.value.equals(((CreationFlow) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CreationFlow(value=" + this.value + ')';
    }
}
