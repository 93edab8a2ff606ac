/*
 * Decorating createContentView. Instrument casts the delegate's result to
 * setCustomHeadsUpContentView, which throws if it has another type, passes it to addAction.$values
 * and returns that same object.
 */
package o;

public final class setLargeIcon implements createContentView {
    private final createContentView delegate;

    public setLargeIcon(createContentView delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object Instrument() {
        setCustomHeadsUpContentView view = (setCustomHeadsUpContentView) this.delegate.Instrument();
        addAction.$values(view);
        return view;
    }
}
