/*
 * A singleton that calls the app service's refresh on the caller's thread, then pushes SUCCESS or
 * FAILURE to its subject. statusUpdates wraps that subject for listeners.
 */
package common;

import com.app.dream11.core.factory.ServiceFactory;

import io.reactivex.subjects.PublishSubject;

/**
 * Fetches the feature flags into the app service and reports each fetch's status.
 */
public final class RemoteConfigFetcher {
    public static final RemoteConfigFetcher INSTANCE = new RemoteConfigFetcher();

    /**
     * A PublishSubject keeps no past values, so only subscribers present during a fetch see its
     * status.
     */
    private final PublishSubject<String> status = PublishSubject.create();

    private RemoteConfigFetcher() {
    }

    public EventStream<String> statusUpdates() {
        return new EventStream<>(status);
    }

    public void fetch() {
        try {
            ServiceFactory.getInstance().appService.get().refresh();
            status.onNext(FetchStatus.SUCCESS);
        } catch (RuntimeException e) {
            ErrorReporter.report(e);
            status.onNext(FetchStatus.FAILURE);
        }
    }
}
