/*
 * A ResourceCache whose createValue builds a fresh ResourceValue(1, null) on every call.
 */
package o;

class AppEnvironment$5 extends ResourceCache {

  @Override
  public ResourceValue createValue() {
    return new ResourceValue(1, null);
  }
}
