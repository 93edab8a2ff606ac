/*
 * Checks once, when the class loads, whether android.os.Build can be found by reflection, and
 * caches the yes-or-no answer for isAvailable.
 */
package o;

import kotlin.Result;

public final class BuildClassCheck {
    private static final boolean available;

    static {
        Object object;
        try {
            object = Result.constructor_impl(Class.forName("android.os.Build"));
        } catch (Throwable throwable) {
            object = Result.constructor_impl(ResultFailures.createFailure(throwable));
        }
        available = Result.isSuccess_impl(object);
    }

    public static final boolean isAvailable() {
        return available;
    }
}
