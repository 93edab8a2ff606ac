/*
 * One void method. cancel returns nothing, so callers get no confirmation back.
 */
package o;

/** A request that can be cancelled: its listener hears nothing after cancel. */
public interface CancellableCall {
    void cancel();
}
