/*
 * Listener that receives either a result or an exception, each callback returning a boolean.
 */
package o;

interface ResultListener {
    boolean onResult(ResultValue result);

    boolean onException(Exception exception);
}
