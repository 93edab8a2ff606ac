/*
 * A single shared instance with a private constructor, so no other instance can be made.
 */
package o;

/**
 * The holder of the payments tracker's event names. Its names are compile-time constants that
 * PaymentTracker writes out in place, so only the instance is left to refer to.
 */
public final class EventConstants {
    public static final EventConstants INSTANCE = new EventConstants();

    private EventConstants() {
    }
}
