package o;

/**
 * Observer that does nothing, for places that require one but need no reaction.
 */
public final class ChangeListener implements Observers.Observer {
    // Changes are ignored.
    @Override // o.Observers.Observer
    public final void onChange(Object target, Observers.Change change) {}
}
