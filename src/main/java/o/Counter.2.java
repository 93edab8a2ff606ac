/*
 * Declares a counter with a limit, a current value, an enabled flag and a range check, plus a
 * listener type that receives the counter in onChanged.
 */
package o;

public interface Counter {
    long getLimit();

    long getValue();

    boolean isEnabled();

    boolean isWithin(long value);

    void setValue(long value);

    public interface Listener<T extends Counter> {
        void onChanged(T counter);
    }
}
