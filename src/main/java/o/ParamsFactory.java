/*
 * Builds a Backend from an ActivityParams value.
 */
package o;

public interface ParamsFactory {
    Backend create(ActivityParams activityParams);
}
