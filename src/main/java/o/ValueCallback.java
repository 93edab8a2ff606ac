/*
 * Callback that receives either a value or a cancellation, each with an object argument.
 */
package o;

public interface ValueCallback
{
    void onValue(final Object p0);
    
    void onCancel(final Object p0);
}
