/*
 * Base for location handlers that narrow a general LocationModel to their own type M and then
 * delegate to doHandle.
 */
package o;

public abstract class LocationHandler<M extends LocationModel> {
  LocationResult handle(LocationModel model, ProviderListener listener) {
    // The cast is unchecked; a model that isn't an M fails with ClassCastException inside
    // doHandle.
    return doHandle((M) model, listener);
  }
  
  protected abstract LocationResult doHandle(M model, ProviderListener listener);
}
