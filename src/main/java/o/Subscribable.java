/*
 * Single-method contract for anything that accepts a Reactive Streams Subscriber.
 */
package o;

import org.reactivestreams.Subscriber;

public interface Subscribable {
    void subscribe(final Subscriber monitor);
}
