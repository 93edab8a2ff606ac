/*
 * A string wrapper with value semantics: equal text means equal objects and equal hashes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of search, sent with an analytics event.
 */
public final class SearchType {
    private final String value;

    public SearchType(String value) {
        // Rejects null at construction, so equals and hashCode use value without checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SearchType && this.value.equals(((SearchType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SearchType(value=" + this.value + ')';
    }
}
