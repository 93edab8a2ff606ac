/*
 * Installs one process-wide RxJava error handler. RxJavaPlugins keeps only one, so each call
 * replaces the one before it.
 */
package common;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The app's hooks into RxJava's global plugins.
 */
public final class ReactivePlugins {
    private ReactivePlugins() {
    }

    /** Errors that reach no subscriber go to the handler. */
    public static void setErrorHandler(ThrowingConsumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler::accept);
    }
}
