/*
 * Lets an object feed its own bytes into a MessageDigest, which the caller then finishes.
 */
package o;

import java.security.MessageDigest;

/**
 * Adds itself to a message digest.
 */
public interface DigestUpdatable {
    void updateDigest(MessageDigest messageDigest);
}
