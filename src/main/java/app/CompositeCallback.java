/*
 * Joins ProgressCallback and FrameworkCallback into one type without adding members, so one object
 * can be passed where either is expected.
 */
package app;

public interface CompositeCallback extends ProgressCallback, FrameworkCallback
{
}
