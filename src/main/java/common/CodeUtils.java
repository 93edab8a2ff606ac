/*
 * A static-only helper. Because trim strips every character up to the space, a code made only of
 * tabs or newlines is also rejected.
 */
package common;

/**
 * Checks on codes read from outside, such as an OTP taken from an SMS.
 */
public final class CodeUtils {
    private CodeUtils() {
    }

    /** A code is invalid when it is missing or holds only blanks. */
    public static boolean isInvalid(String code) {
        return code == null || code.trim().isEmpty();
    }
}
