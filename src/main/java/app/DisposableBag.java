package app;

/** RxJava's CompositeDisposable under the name app.DisposableBag; see o.DisposableBag. */
public final class DisposableBag extends o.DisposableBag {
}
