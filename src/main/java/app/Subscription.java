/*
 * Declares two operations on a subscription: cancelling it and requesting a count n.
 */
package app;

public interface Subscription {
    void cancel();

    void request(long n);
}
