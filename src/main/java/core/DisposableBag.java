package core;

/** RxJava's CompositeDisposable under the name core.DisposableBag; see o.DisposableBag. */
public final class DisposableBag extends o.DisposableBag {
}
