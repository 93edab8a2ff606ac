/*
 * Wraps one sdk.BaseExperimentClient and returns it unchanged from getClient.
 */
package shared;

public class ExperimentModule {
    private final sdk.BaseExperimentClient client;

    public ExperimentModule(sdk.BaseExperimentClient client) {
        this.client = client;
    }

    public sdk.BaseExperimentClient getClient() {
        return client;
    }
}
