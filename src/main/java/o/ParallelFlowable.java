/*
 * Base for a parallel stream that feeds a fixed number of subscriber rails. Subclasses call
 * validate from subscribe to check that exactly parallelism() subscribers were passed.
 */
package o;

import io.reactivex.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;

public abstract class ParallelFlowable<T> {
    public abstract int parallelism();

    protected final boolean validate(Subscriber<?>[] subscribers) {
        int p = parallelism();
        // On a mismatch each subscriber gets the same IllegalArgumentException through an empty
        // subscription, for example "parallelism = 4, subscribers = 3". Returning false tells the
        // caller to stop.
        if (subscribers.length == p) {
            return true;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("parallelism = ");
        sb.append(p);
        sb.append(", subscribers = ");
        sb.append(subscribers.length);
        IllegalArgumentException iae = new IllegalArgumentException(sb.toString());
        for (Subscriber<?> subscriber : subscribers) {
            EmptySubscription.error(iae, subscriber);
        }
        return false;
    }

    public abstract void subscribe(Subscriber<? super T>[] subscribers);
}
