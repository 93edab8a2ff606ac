/*
 * A ResultCallbacks.ResultListener created with an exception and its ExceptionSource.Origin.
 */
package common;

public final class ExceptionCallback implements ResultCallbacks.ResultListener {
    public ExceptionCallback(ExceptionSource.Origin origin, Exception exception) {
    }

    @Override
    public final void onResult(Object result) {
    }
}
