/*
 * Blocks the stored thread until invoke() reports true, then returns the final state or rethrows
 * the failure it holds. getResult parks in a loop and checks for interrupts and invoke() on each
 * pass, with an optional timeout object entered before the loop and left in finally.
 * valueOf(Object) unparks the waiting thread when called from a different thread. Parking and
 * unparking are both skipped whenever bindToAddedViews.values() is non-null.
 */
package o;

import java.util.concurrent.locks.LockSupport;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class InverseBindingAdapter<T> extends findBinding<T> {
    private final Thread thread;
    private final ObservableParcelable$1 timeout;

    public InverseBindingAdapter(TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, Thread thread, ObservableParcelable$1 timeout) {
        super(context, true, true);
        this.thread = thread;
        this.timeout = timeout;
    }

    @Override
    protected void valueOf(Object state) {
        // Unparks only when called from another thread; a call on the waiting thread itself needs
        // no wake-up.
        if (!Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
            Thread blockedThread = this.thread;
            if ((bindToAddedViews.values() != null ? Unit.INSTANCE : null) == null) {
                LockSupport.unpark(blockedThread);
            }
        }
    }

    // Parks the calling thread until completion, then returns the result or rethrows the failure.
    public final T getResult() {
        ObservableArrayList observableArrayList;
        ObservableParcelable$1 observableParcelable$1 = this.timeout;
        // The timeout object, if present, is entered here and left in the finally block, so it is
        // released even on interrupt or exception.
        if (observableParcelable$1 != null) {
            ObservableParcelable$1.$values(observableParcelable$1, false, 1, (Object) null);
        }
        try {
            while (true) {
                // Thread.interrupted clears the flag; the InterruptedException is recorded through
                // $values and then rethrown unchecked.
                if (Thread.interrupted()) {
                    InterruptedException interruptedException = new InterruptedException();
                    $values((Throwable) interruptedException);
                    throw sneakyThrow(interruptedException);
                }
                ObservableParcelable$1 observableParcelable$12 = this.timeout;
                // Without a timeout object the park lasts up to Long.MAX_VALUE nanoseconds, in
                // practice until the thread is unparked.
                long parkNanos = observableParcelable$12 != null ? observableParcelable$12.HaptikSDK$a() : Long.MAX_VALUE;
                // The loop rechecks after every park because parkNanos can return early,
                // spuriously or on timeout.
                if (invoke()) {
                    break;
                } else if ((bindToAddedViews.values() != null ? Unit.INSTANCE : null) == null) {
                    LockSupport.parkNanos(this, parkNanos);
                }
            }
        } finally {
            ObservableParcelable$1 observableParcelable$13 = this.timeout;
            if (observableParcelable$13 != null) {
                ObservableParcelable$1.valueOf(observableParcelable$13, false, 1, (Object) null);
            }
        }
        // A state that is an ObservableArrayList carries a failure in its values field, which is
        // rethrown; any other state is returned as the result.
        Object state = getColorStateListFromResource.$values(HaptikWebView());
        if (state instanceof ObservableArrayList) {
            observableArrayList = (ObservableArrayList) state;
        } else {
            observableArrayList = null;
        }
        if (observableArrayList != null) {
            throw sneakyThrow(observableArrayList.values);
        }
        return (T) state;
    }

    @Override
    protected boolean valueOf() {
        return true;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
