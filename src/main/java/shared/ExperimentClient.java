package shared;

import org.json.JSONException;
import org.json.JSONObject;

import common.ConfigStore;

/**
 * Experiment variables, kept in the config store as JSON: {"experiment": {"variable": value}}.
 */
public class ExperimentClient {
    static final String EXPERIMENTS = "experiments";

    private final ConfigStore store;
    private volatile JSONObject experiments = new JSONObject();

    public ExperimentClient(ConfigStore store) {
        this.store = store;
    }

    /** Reads the stored experiments; a malformed store leaves no experiments. */
    public void initialize() {
        try {
            experiments = new JSONObject(store.getString(EXPERIMENTS, "{}"));
        } catch (JSONException e) {
            experiments = new JSONObject();
        }
    }

    public boolean getBooleanVariable(String experiment, String variable, boolean defaultValue) {
        JSONObject variables = experiments.optJSONObject(experiment);
        return variables == null ? defaultValue : variables.optBoolean(variable, defaultValue);
    }

    /** An experiment is on when its "enabled" variable is true. */
    public boolean isEnabled(String experiment) {
        return getBooleanVariable(experiment, "enabled", false);
    }
}
