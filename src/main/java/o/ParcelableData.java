/*
 * Abstract DataSource of R whose subclasses share a protected, assignable delegate of T.
 */
package o;

public abstract class ParcelableData<T, R> extends DataSource<R> {
    protected DataDelegate<T> delegate;
}
