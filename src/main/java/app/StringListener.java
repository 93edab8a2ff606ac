/*
 * Single-method callback that receives one String value per call.
 */
package app;

public interface StringListener {
    void onValue(String value);
}
