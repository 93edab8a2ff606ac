/*
 * Builds a Hasher backed by a MessageDigest for the named algorithm, forwarding update and digest
 * calls to it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

public final class MessageDigestFactory {
    public static final Hasher create(String algorithm) {
        try {
            Intrinsics.checkNotNullParameter(algorithm, "algorithm");
            return (Hasher) (new Hasher() {
                // The digest is looked up when the Hasher is created, so an unknown algorithm
                // fails inside create, where the catch rethrows it unchanged.
                private final MessageDigest digest = MessageDigest.getInstance(algorithm);

                @Override
                public byte[] digest() {
                    return this.digest.digest();
                }

                @Override
                public void update(byte[] input, int offset, int byteCount) {
                    Intrinsics.checkNotNullParameter(input, "input");
                    this.digest.update(input, offset, byteCount);
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the digest lookup without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable propagates as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
