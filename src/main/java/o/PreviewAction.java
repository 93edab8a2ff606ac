package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the user did on a group-join preview, sent with GroupJoinPreviewEvent.
 */
public final class PreviewAction {
    private final String value;

    public PreviewAction(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PreviewAction && this.value.equals(((PreviewAction) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PreviewAction(value=" + this.value + ')';
    }
}
