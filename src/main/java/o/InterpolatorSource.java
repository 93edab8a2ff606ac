/*
 * Declares one method exposing a getValuesToInterpolate instance.
 */
package o;

public interface InterpolatorSource {
    getValuesToInterpolate getInterpolator();
}
