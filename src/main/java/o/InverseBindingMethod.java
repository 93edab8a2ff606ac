/*
 * Holds a fixed thread and returns it from the overridden $values accessor.
 */
package o;

public final class InverseBindingMethod extends ObservableReference {
    private final Thread thread;

    public InverseBindingMethod(Thread thread) {
        this.thread = thread;
    }

    @Override
    protected Thread $values() {
        return this.thread;
    }
}
