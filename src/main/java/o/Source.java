/*
 * Declares a subscribe contract that delivers Outcome<T> results to a registered Listener.
 */
package o;

public interface Source<T> {
    void subscribe(Listener<T> listener);

    public interface Listener<T> {
        void onResult(Outcome<T> result);
    }
}
