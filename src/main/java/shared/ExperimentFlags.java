/*
 * Reads experiment variables from a JSON object stored in the config store and keyed by experiment
 * name, parsing the stored text afresh through variables on every read. The typed getters differ
 * only in which org.json opt call and default they use.
 */
package shared;

import org.json.JSONException;
import org.json.JSONObject;

import common.ConfigStore;

/**
 * The experiments' variables, read from the experiments the config store holds (the entry
 * that sdk.ExperimentDataSource keeps the fetched experiments in) on each call, so a read always sees the latest stored value. A variable
 * that is not set reads as false, an empty string or zero.
 */
public class ExperimentFlags implements ExperimentServices.ExperimentClient {
    private final ConfigStore store;

    public ExperimentFlags(ConfigStore store) {
        this.store = store;
    }

    /**
     * Any failure narrows to an empty object: no stored entry (read as "{}"), an experiment that
     * is absent or not a JSON object, or stored text that is not valid JSON. For
     * {"exp":{"on":true}}, getBoolean("exp","on") is true, while getBoolean("exp","off") and
     * getBoolean("other","on") are false.
     */
    private JSONObject variables(String experiment) {
        try {
            JSONObject variables = new JSONObject(store.getString(sdk.ExperimentDataSource.STORE_KEY, "{}")).optJSONObject(experiment);
            return variables == null ? new JSONObject() : variables;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public boolean getBoolean(String experiment, String variable) {
        return variables(experiment).optBoolean(variable, false);
    }

    /** The trailing flag marks a read that a caller keeps as its baseline; the value is read the same way. */
    public boolean getBoolean(String experiment, String variable, boolean baseline) {
        return getBoolean(experiment, variable);
    }

    public String getString(String experiment, String variable) {
        return variables(experiment).optString(variable, "");
    }

    public String getString(String experiment, String variable, boolean baseline) {
        return getString(experiment, variable);
    }

    public double getDouble(String experiment, String variable) {
        return variables(experiment).optDouble(variable, 0.0);
    }

    public double getDouble(String experiment, String variable, boolean baseline) {
        return getDouble(experiment, variable);
    }

    public long getLong(String experiment, String variable) {
        return variables(experiment).optLong(variable, 0L);
    }

    public int getInt(String experiment, String variable) {
        return variables(experiment).optInt(variable, 0);
    }

    public Object getAny(String experiment, String variable) {
        // Null when the variable is unset.
        return variables(experiment).opt(variable);
    }

    public java.util.Map<String, Object> getVariables(String experiment) {
        // Returns a new HashMap on each call, so edits to it never reach the store, and key order
        // is not kept.
        JSONObject variables = variables(experiment);
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        for (java.util.Iterator<String> keys = variables.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, variables.opt(key));
        }
        return map;
    }
}
