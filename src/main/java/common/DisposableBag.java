package common;

/** RxJava's CompositeDisposable under the name common.DisposableBag; see o.DisposableBag. */
public final class DisposableBag extends o.DisposableBag {
    /** Disposes what the bag holds; the bag stays usable. */
    public void clear() {
        valueOf();
    }
}
