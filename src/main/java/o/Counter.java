/*
 * Contract for a running long total that grows by a given amount or by one and is read back
 * through sum.
 */
package o;

public interface Counter {
    void add(long value);

    void increment();

    long sum();
}
