/*
 * Forwards one static null check to the inherited requireStateNonNull and returns its result, so
 * checking and assigning fit in one expression.
 */
package o;

/** State checks under the name o.StateChecks; they stand in o.Preconditions. */
public final class StateChecks extends Preconditions {

    /** Null counts as a state failure: IllegalStateException; else the value. */
    public static <T> T checkStateNotNull(T reference) {
        return requireStateNonNull(reference);
    }
}
