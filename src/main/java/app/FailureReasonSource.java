/*
 * Exposes a single accessor for the FailureReason of whatever implements it.
 */
package app;

public interface FailureReasonSource {
  FailureReason getFailReason();
}
