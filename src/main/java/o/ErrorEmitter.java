/*
 * Source that keeps one Throwable and, on each subscription, passes that same error and the new
 * observer to a helper.
 */
package o;

import io.reactivexport.internal.disposables.e;

public final class ErrorEmitter extends StreamSource {

    final Throwable error;

    public ErrorEmitter(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(SourceObserver observer) {
        e.a(this.error, observer);
    }
}
