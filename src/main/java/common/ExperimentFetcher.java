/*
 * Singleton that ties the experiment client to the registry. fetch starts the client from the
 * service factory and asks the registry to fetch. fetchResults exposes the registry's status
 * stream. onFetchStatus stores the latest status that callers push in.
 */
package common;

import com.app.dream11.core.factory.ServiceFactory;

import sdk.ExperimentRegistry;

/**
 * Fetches the experiment variables into the experiment client and reports each fetch's status;
 * keeps the last status seen from either fetcher.
 */
public final class ExperimentFetcher {
    public static final ExperimentFetcher INSTANCE = new ExperimentFetcher();

    /**
     * Volatile, so a status written on one thread is seen by later reads on others.
     */
    private volatile String lastStatus;

    private ExperimentFetcher() {
    }

    /** The experiment client's fetch statuses (its flag source). */
    public EventStream<String> fetchResults() {
        return ExperimentRegistry.INSTANCE.flagSource();
    }

    /** Starts the client the first time, then fetches anew; the status follows on fetchResults. */
    public void fetch() {
        ServiceFactory.getInstance().getCoreServices().getExperimentModule().getClient().initialize();
        ExperimentRegistry.INSTANCE.fetch();
    }

    public void onFetchStatus(String status) {
        lastStatus = status;
    }
}
