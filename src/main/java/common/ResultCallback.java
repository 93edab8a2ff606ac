/*
 * Single-method callback that receives one CallbackResult.
 */
package common;

public interface ResultCallback {
    void onResult(CallbackResult selectedMedia);
}
