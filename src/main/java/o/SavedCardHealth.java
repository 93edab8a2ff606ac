/*
 * A pair of strings with value equality: equals compares message and then disablePayment, and
 * hashCode combines both. The three-argument constructor lets a caller leave out either field with
 * a bit mask. The no-argument constructor builds an instance with both fields defaulted.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are non-null, because the constructor checks them. toString prints the label
 * SavedCardHealth.
 */
public final class SavedCardHealth {
    private final String disablePayment;
    private final String message;

    public final String getDisablePayment() {
        return this.disablePayment;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * The first argument becomes message and the second becomes disablePayment, which is the
     * reverse of the order the getters and fields are declared in.
     */
    public SavedCardHealth(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "disablePayment");
        this.message = str;
        this.disablePayment = str2;
    }

    /**
     * Bit mask: bit 1 replaces message with "" and bit 2 replaces disablePayment with "". For
     * example, mask 2 keeps the given message and defaults the other field.
     */
    public SavedCardHealth(String str, String str2, int i) {
        // With mask 1 and the arguments "x", "y", disablePayment keeps "y". Mask 0 passes both
        // arguments through, so a null then fails the checks.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public SavedCardHealth() {
        // Mask 3 defaults both fields, so the null arguments never reach the null checks.
        this(null, null, 3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedCardHealth)) {
            return false;
        }
        SavedCardHealth other = (SavedCardHealth) obj;
        // areEqual is null-tolerant equality, and with both sides non-null here it acts as
        // String.equals.
        if (!Intrinsics.areEqual((Object) this.message, (Object) other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.disablePayment, (Object) other.disablePayment)) {
            return false;
        }
        return true;
    }

    /**
     * For message "a" (hash 97) and disablePayment "b" (hash 98), the result is 97 * 31 + 98 =
     * 3105.
     */
    public final int hashCode() {
        // No null handling is needed here, since both fields are checked in the constructor.
        return (this.message.hashCode() * 31) + this.disablePayment.hashCode();
    }

    public final String toString() {
        // For message "a" and disablePayment "b", the output is SavedCardHealth(message=a,
        // disablePayment=b).
        String str = this.message;
        String str2 = this.disablePayment;
        StringBuilder sb = new StringBuilder();
        sb.append("SavedCardHealth(message=");
        sb.append(str);
        sb.append(", disablePayment=");
        sb.append(str2);
        sb.append(')');
        return sb.toString();
    }
}
