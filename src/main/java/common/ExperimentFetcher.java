package common;

import com.app.dream11.core.factory.ServiceFactory;

import io.reactivex.subjects.PublishSubject;

/**
 * Fetches the experiment variables into the experiment client and reports each fetch's status;
 * keeps the last status seen from either fetcher.
 */
public final class ExperimentFetcher {
    public static final ExperimentFetcher INSTANCE = new ExperimentFetcher();

    private final PublishSubject<String> results = PublishSubject.create();
    private volatile String lastStatus;

    private ExperimentFetcher() {
    }

    public EventStream<String> fetchResults() {
        return new EventStream<>(results);
    }

    public void fetch() {
        try {
            ServiceFactory.getInstance().getCoreServices().getExperimentModule().getClient().initialize();
            results.onNext(FetchStatus.SUCCESS);
        } catch (RuntimeException e) {
            ErrorReporter.report(e);
            results.onNext(FetchStatus.FAILURE);
        }
    }

    public void onFetchStatus(String status) {
        lastStatus = status;
    }
}
