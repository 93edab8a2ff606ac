/*
 * Folds an iterable of results into one boolean, reporting either whether every result's values()
 * check passes or whether any one does.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class initStatic {

    public static final boolean allSuccessful(Iterable<? extends TrustedWebActivityServiceConnection$ResultArgs<? extends Object>> results) {
        Intrinsics.checkNotNullParameter(results, "<this>");
        boolean z = true;
        for (TrustedWebActivityServiceConnection$ResultArgs<? extends Object> result : results) {
            // z stays true only while each values() call returns true, so an empty iterable yields
            // true.
            if (((TrustedWebActivityServiceConnection$ResultArgs) result).values() && z) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public static final boolean anySuccessful(Iterable<? extends TrustedWebActivityServiceConnection$ResultArgs<? extends Object>> results) {
        Intrinsics.checkNotNullParameter(results, "<this>");
        boolean z = false;
        for (TrustedWebActivityServiceConnection$ResultArgs<? extends Object> result : results) {
            if (!((TrustedWebActivityServiceConnection$ResultArgs) result).values() && !z) {
                z = false;
            } else {
                z = true;
            }
            // Once z becomes true the loop stops early, and an empty iterable yields false.
            if (z) {
                break;
            }
        }
        return z;
    }
}
