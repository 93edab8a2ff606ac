/*
 * Gives a single-value source one shared subscribe path. valueOf checks the observer, lets a hook
 * swap it, then hands it to the subclass's subscribeActual. A NullPointerException passes through
 * unchanged. Any other throwable first goes to a handler, then is rethrown inside a
 * NullPointerException whose cause is the original.
 */
package o;

import java.util.Objects;

public abstract class AbstractSingleSource<T> implements AccessibilityNodeInfoCompat$CollectionInfoCompat<T> {
    protected abstract void subscribeActual(AccessibilityNodeInfoCompat$AccessibilityActionCompat<? super T> observer);

    @Override
    public final void valueOf(AccessibilityNodeInfoCompat$AccessibilityActionCompat<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        // The hook may return a different observer, and subscribeActual receives that result
        // rather than the argument, so the result is null-checked again.
        AccessibilityNodeInfoCompat$AccessibilityActionCompat<? super T> hookedObserver = PathInterpolatorCompat$Api21Impl.Instrument(this, observer);
        Objects.requireNonNull(hookedObserver, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
        try {
            subscribeActual(hookedObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            AccessibilityNodeInfoCompat$CollectionItemInfoCompat.InstrumentAction(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }
}
