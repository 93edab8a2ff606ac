/*
 * Two-argument value function that also exposes a per-argument delegate and a nested getter.
 */
package app;

public interface ElementGetter<D, E, V> extends ValueProperty<V>, BinaryFunction<D, E, V> {
  interface Getter<D, E, V> extends ValueProperty.Getter<V>, BinaryFunction<D, E, V> {} V get(D first,E second);
  
  public Object getDelegate(D first,E second);
  
  ElementGetter.Getter<D, E, V> getGetter();
}
