/*
 * SizeSource subtype whose nested Callback fixes CallbackSource's type argument to EdgeMeasure.
 */
package o;

public interface EdgeSize<V> extends SizeSource<V> {

    public interface Callback<V> extends CallbackSource<EdgeMeasure> {
    }
}
