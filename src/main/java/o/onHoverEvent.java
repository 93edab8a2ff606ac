/*
 * Holds one log server's public key and an optional expiry, plus the key's encoded form computed
 * once at construction by MenuPopupHelper.encode. Equality and hashing use only key and
 * validUntil, never the encoded bytes.
 */
package o;

import java.security.PublicKey;
import kotlin.jvm.internal.Intrinsics;

/**
 * LogServer is the public key and validity period for a single log server
 */
public final class onHoverEvent
{
    private final PublicKey key;
    /**
     * May be null; two null values compare equal, and null hashes as 0.
     */
    private final Long validUntil;
    private final byte[] encoded;

    public onHoverEvent(PublicKey key, Long validUntil) {
        Intrinsics.checkNotNullParameter(key, "key");

        this.key = key;
        this.validUntil = validUntil;

        // Computed once here; getEncoded hands back this same array on every call.
        this.encoded = MenuPopupHelper.encode(key);
    }

    public final PublicKey getKey() {
        return this.key;
    }

    public final Long getValidUntil() {
        return this.validUntil;
    }

    public final byte[] getEncoded() {
        return this.encoded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof onHoverEvent)) {
            return false;
        } else {
          onHoverEvent toCompare = (onHoverEvent)other;
            if (!Intrinsics.areEqual(this.key, toCompare.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validUntil, toCompare.validUntil)) {
                return false;
            }
            return true;

        }
    }

    /**
     * Built from the same two fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        PublicKey key = this.key;
        int result = key.hashCode();
        Long validUntil = this.validUntil;
        result = result * 31 + (validUntil != null? validUntil.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LogServer(key=" + this.key + ", validUntil=" + this.validUntil + ")";
    }
}
