/*
 * Wraps the experiment client so that any experiment with a stored override is answered from
 * ExperimentOverrideStore instead of the base client. The override check runs on each call, so
 * overrides added or removed take effect on the next read. start configures the store with the
 * HTTP client, device info and session context, then starts the base client. getExperiment still
 * asks the base client for overridden experiments and only records the fetch in the store first.
 */
package o;

import java.util.Map;

public final class ExperimentOverrides extends ExperimentClient {
    private final ExperimentHttpClient httpClient;

    public ExperimentOverrides(Device device, ExperimentHttpClient httpClient) {
        super(device, httpClient);
        this.httpClient = httpClient;
    }

    @Override
    public ExperimentHttpClient getHttpClient() {
        return this.httpClient;
    }

    @Override
    public boolean isEnabled(String experimentName) {
        // An overridden experiment with no stored flag reads as false here, but as the caller's
        // default in isEnabledOrDefault.
        return isOverridden(experimentName) ? ExperimentOverrideStore.getBoolean(experimentName, false) : super.isEnabled(experimentName);
    }

    @Override
    public boolean isEnabledOrDefault(String experimentName, boolean defaultValue) {
        return isOverridden(experimentName) ? ExperimentOverrideStore.getBoolean(experimentName, defaultValue) : super.isEnabledOrDefault(experimentName, defaultValue);
    }

    @Override
    public boolean getBooleanVariable(String experimentName, String variableName, boolean defaultValue) {
        return isOverridden(experimentName) ? ExperimentOverrideStore.getVariableBoolean(experimentName, variableName, defaultValue) : super.getBooleanVariable(experimentName, variableName, defaultValue);
    }

    @Override
    public String getStringVariable(String experimentName, String variableName, boolean trackExposure) {
        // For overridden experiments trackExposure is not used, and a missing variable defaults to
        // "" here, 0L for longs and 0.0 for doubles.
        return isOverridden(experimentName) ? ExperimentOverrideStore.getVariableString(experimentName, variableName, "") : super.getStringVariable(experimentName, variableName, trackExposure);
    }

    @Override
    public long getLongVariable(String experimentName, String variableName, boolean trackExposure) {
        return isOverridden(experimentName) ? ExperimentOverrideStore.getVariableLong(experimentName, variableName, 0L) : super.getLongVariable(experimentName, variableName, trackExposure);
    }

    @Override
    public double getDoubleVariable(String experimentName, String variableName, boolean trackExposure) {
        return isOverridden(experimentName) ? ExperimentOverrideStore.getVariableDouble(experimentName, variableName, 0.0d) : super.getDoubleVariable(experimentName, variableName, trackExposure);
    }

    @Override
    public Map<String, Object> getVariables(String experimentName) {
        return isOverridden(experimentName) ? ExperimentOverrideStore.getVariables(experimentName) : super.getVariables(experimentName);
    }

    @Override
    public Map<String, Object> getMapVariable(String experimentName, String variableName) {
        return isOverridden(experimentName) ? ExperimentOverrideStore.getVariableMap(experimentName, variableName) : super.getMapVariable(experimentName, variableName);
    }

    @Override
    public void start() {
        // The store is configured before super.start so override reads have their context once the
        // base client starts.
        ExperimentOverrideStore.configure(new OverrideConfig(getHttpClient(), getDeviceInfo(), super.getSessionContext()));
        super.start();
    }

    private static boolean isOverridden(String experimentName) {
        return ExperimentOverrideStore.hasOverride(experimentName);
    }

    @Override
    public Experiment getExperiment(String experimentName, boolean refresh, boolean trackExposure) {
        if (isOverridden(experimentName)) {
            ExperimentOverrideStore.recordFetch(experimentName, null);
        }
        return super.getExperiment(experimentName, refresh, trackExposure);
    }
}
