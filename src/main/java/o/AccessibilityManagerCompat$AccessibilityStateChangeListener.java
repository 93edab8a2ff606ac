package o;

import io.reactivex.functions.Function;

/**
 * RxJava 2's Function under the name its callers use.
 */
public interface AccessibilityManagerCompat$AccessibilityStateChangeListener<T, R> extends Function<T, R> {
}
