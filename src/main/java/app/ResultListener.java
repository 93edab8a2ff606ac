/*
 * Callback interface that delivers one result of type TResult to a listener.
 */
package app;

public interface ResultListener<TResult> {
    void onResult(TResult result);
}
