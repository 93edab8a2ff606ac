package shared;

public class ExperimentModule {
    private final ExperimentClient client;

    public ExperimentModule(ExperimentClient client) {
        this.client = client;
    }

    public ExperimentClient getClient() {
        return client;
    }
}
