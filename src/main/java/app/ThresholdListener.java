/*
 * Callback told the new threshold position, given as a double.
 */
package app;

public interface ThresholdListener {
    void onThresholdChanged(double thresholdPosition);
}
