/*
 * Declares a single check reporting whether something is currently available.
 */
package app;

public interface Availability {
  boolean isAvailable();
}
