/*
 * Stateless singleton DigestUpdatable that adds no bytes to a digest, so passing it leaves the
 * MessageDigest unchanged; toString returns a fixed label.
 */
package o;

import java.security.MessageDigest;

public final class EmptySignature implements DigestUpdatable {
    private static final EmptySignature INSTANCE;

    public static EmptySignature getInstance() {
        return EmptySignature.INSTANCE;
    }

    private EmptySignature() {
    }

    static {
        INSTANCE = new EmptySignature();
    }

    @Override
    public void updateDigest(final MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
