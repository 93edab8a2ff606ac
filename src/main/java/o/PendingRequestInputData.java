/*
 * Value holder pairing a request source, a RequestComponentType and an optional callback,
 * compared, hashed and printed by those three fields. The three are final and set once by the
 * constructor.
 */
package o;

import com.app.dream11.social.pendingrequest.RequestComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class PendingRequestInputData {
    /**
     * Ignored by equals, hashCode and toString, so two instances that differ only here count as
     * equal.
     */
    private boolean flag;
    private final String source;
    private final RequestComponentType type;
    private final PendingRequestCallback callback;

    public PendingRequestInputData(String source, RequestComponentType requestComponentType, PendingRequestCallback callback) {
        // source and type must be non-null or construction throws; callback may be null.
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(requestComponentType, "type");
        this.source = source;
        this.type = requestComponentType;
        this.callback = callback;
    }

    public final String getSource() {
        return this.source;
    }

    public final RequestComponentType getType() {
        return this.type;
    }

    public final PendingRequestCallback getCallback() {
        return this.callback;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingRequestInputData)) {
            return false;
        }
        PendingRequestInputData pendingRequestInputData = (PendingRequestInputData) obj;
        // Equal when source and callback are equal and type is the same instance; two null
        // callbacks compare equal.
        if (!Intrinsics.areEqual((Object) this.source, (Object) pendingRequestInputData.source) || this.type != pendingRequestInputData.type || !Intrinsics.areEqual((Object) this.callback, (Object) pendingRequestInputData.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.source.hashCode();
        int hashCode2 = this.type.hashCode();
        PendingRequestCallback callback = this.callback;
        // Standard 31-multiplier combination; a null callback adds 0, so hashing never
        // dereferences it.
        return (((hashCode * 31) + hashCode2) * 31) + (callback == null ? 0 : callback.hashCode());
    }

    @Override
    public String toString() {
        String source = this.source;
        RequestComponentType requestComponentType = this.type;
        PendingRequestCallback callback = this.callback;
        return "PendingRequestInputData(source=" + source + ", type=" + requestComponentType + ", callback=" + callback + ")";
    }
}
