/*
 * A single callback that carries no data; the interface and its method are both deprecated.
 */
package o;

/**
 * Deprecated. featureFlagsUpdated takes no arguments and returns nothing.
 */
@Deprecated
public interface CTFeatureFlagsListener {
  @Deprecated
  void featureFlagsUpdated();
}
