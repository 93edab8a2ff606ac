package o;

/** RxJava's CompositeDisposable under the name o.DisposableContainer; see o.DisposableBag. */
public final class DisposableContainer extends o.DisposableBag {
}
