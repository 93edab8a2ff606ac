/*
 * Wraps the media kind string as a value type that is compared and hashed by that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of media searched for, sent with an analytics event.
 */
public final class MediaKind {
    private final String value;

    public MediaKind(String value) {
        // A null throws here at construction, so getValue, equals and hashCode never meet a null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MediaKind && this.value.equals(((MediaKind) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MediaKind(value=" + this.value + ')';
    }
}
