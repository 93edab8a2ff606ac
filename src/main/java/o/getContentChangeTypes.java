package o;

/** RxJava's CompositeDisposable under the name o.getContentChangeTypes; see o.DisposableBag. */
public final class getContentChangeTypes extends o.DisposableBag {
}
