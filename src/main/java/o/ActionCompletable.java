/*
 * Runs a ThrowingAction on each subscribe, then signals completion or the thrown error unless the
 * observer has disposed the handle first.
 */
package o;

public final class ActionCompletable extends CompletableTask {

    public ActionCompletable(ThrowingAction r) {
        this.action = r;
    }

    final ThrowingAction action;

    @Override
    protected void subscribeActual(CompletionObserver o) {
        DisposableHandle d = DisposableFactory.create();
        o.onSubscribe(d);
        try {
            action.run();
        } catch (Throwable e) {
            ErrorUtils.rethrowIfFatal(e);
            // Once the handle is disposed the observer gets no signal, so the error is passed to
            // GlobalErrorHandler instead.
            if (!d.isDisposed()) {
                o.onError(e);
            } else {
                GlobalErrorHandler.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            o.onComplete();
        }
    }
}
