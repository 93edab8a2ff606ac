/*
 * Throws IllegalArgumentException when a caller-supplied positivity flag is false.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

class StepChecks {
    public static final void checkStepIsPositive(boolean isPositive, Number step) {
        Intrinsics.checkNotNull(step, "step");
        // A null step is rejected even when the flag is true. Step 0 with false gives "Step must
        // be positive, was: 0.".
        if (isPositive) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Step must be positive, was: ");
        sb.append(step);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }

    public StepChecks() {
    }
}
