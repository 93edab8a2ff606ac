package o;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's CompositeDisposable under the name its callers use (add is also called InstrumentAction,
 * clear valueOf); it hands each call to the CompositeDisposable that it holds. getContentChangeTypes
 * and the DisposableBag of other packages extend it.
 */
public class DisposableBag implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Adds the disposable, or disposes it at once where this bag is disposed already. */
    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean InstrumentAction(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** Disposes what the bag holds; the bag stays usable. */
    public void valueOf() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
