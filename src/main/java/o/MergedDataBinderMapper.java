/*
 * Marker interface that adds no members to ObservableInt for type T.
 */
package o;

public interface MergedDataBinderMapper<T> extends ObservableInt<T> {
}
