/*
 * Combines a property reference with a receiver-to-value function, exposing a delegate, a value
 * lookup and a matching getter.
 */
package o;

public interface Accessor<T, V> extends PropertyRef<V>, ValueFunction<T, V> {
    Object getDelegate(T receiver);

    V get(T receiver);

    public interface Getter<T, V> extends PropertyRef.Getter<V>, ValueFunction<T, V> {
    }

    Accessor.Getter<T, V> getGetter();
}
