/*
 * Contract for a long-valued counter that can be added to, incremented and read.
 */
package o;

public interface LongCounter {
    void add(long delta);

    void increment();

    long value();
}
