package o;

/**
 * Abstract stream item that is both an operator and a source of T.
 */
public abstract class FocusedItem<T> extends StreamBase<T>
    implements StreamOperator<T,T>, StreamSource<T> {

    // Wraps this item in a HeadingItem unless it already is one.
    public final FocusedItem<T> asHeading() {
        return this instanceof HeadingItem ? this : new HeadingItem<T>(this);
    }
}
