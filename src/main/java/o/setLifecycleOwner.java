/*
 * create constructs an InverseBindingMethod from the calling thread and returns it cast to
 * ObservableParcelable$1.
 */
package o;

public final class setLifecycleOwner {
    public static final ObservableParcelable$1 create() {
        return (ObservableParcelable$1) new InverseBindingMethod(Thread.currentThread());
    }
}
