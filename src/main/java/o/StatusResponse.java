/*
 * Holds an immutable status flag and a non-null message, with value-based equality and hashing. It
 * also has a constructor that substitutes an empty message when a defaults mask asks for it, and a
 * fixed message for the not-initialized case.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StatusResponse {
    private final String message;
    private final boolean status;
    public static final Companion Companion = new Companion();
    private static final String NOT_INITIALIZED_MESSAGE = "Haptik SDK is not initialized";

    public StatusResponse(boolean status, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }

    public static final String getNotInitializedMessage() {
        return NOT_INITIALIZED_MESSAGE;
    }

    // Bit 2 of the mask means the message was left out and defaults to "".
    public StatusResponse(boolean status, String message, int defaultsMask) {
        this(status, (defaultsMask & 2) != 0 ? "" : message);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusResponse)) {
            return false;
        }
        StatusResponse statusResponse = (StatusResponse) obj;
        if (this.status != statusResponse.status) {
            return false;
        }
        // areEqual compares the messages with equals and also copes with null.
        if (!Intrinsics.areEqual((Object) this.message, (Object) statusResponse.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The status becomes 1 or 0. Example: true with an empty message gives 1*31 + 0 = 31.
        int statusHash = this.status ? 1 : 0;
        if (statusHash != 0) {
            statusHash = 1;
        }
        return statusHash * 31 + this.message.hashCode();
    }

    public final String toString() {
        // The text uses the prefix "Response", not the class name.
        return "Response(status=" + this.status + ", message=" + this.message + ')';
    }

    public static final class Companion {
    }
}
