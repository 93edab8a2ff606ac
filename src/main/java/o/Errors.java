/*
 * Builds unchecked exceptions that carry both a message and a cause, and returns them for the
 * caller to throw.
 */
package o;

public class Errors {
    static IllegalArgumentException illegalArgument(String message, Throwable throwable) {
        return new IllegalArgumentException(message, throwable);
    }

    Errors() {
    }

    public static IllegalStateException illegalState(String message, Throwable throwable) {
        return new IllegalStateException(message, throwable);
    }
}
