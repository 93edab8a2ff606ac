/*
 * Holds a trigger rule parsed from JSON, with defaults for absent keys, and starts asynchronous
 * fetching of rules that report to a callback.
 */
package app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TriggerRule {
    /**
     * Field initializers run before this body, so parsed values replace the defaults; a
     * JSONException keeps fields parsed so far and defaults for the rest.
     */
    public TriggerRule(JSONObject json) {
        try {
            if (json.has("triggerEvents")) {
                this.triggerEvents = JsonArrays.toStringList(json.getJSONArray("triggerEvents"));
            }
            if (json.has("userFilters")) {
                this.userFilters = UserFilter.fromJsonArray(json.getJSONArray("userFilters"));
            }
            if (json.has("userAttributes")) {
                this.userAttributes = JsonArrays.toStringList(json.getJSONArray("userAttributes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String name = "";
    public List<String> triggerEvents = new ArrayList();
    /**
     * Unlike the other lists this has no default, so it stays null without userFilters.
     */
    public List<UserFilter> userFilters;
    public List<String> userAttributes = new ArrayList();
    public String label = "";
    public JSONObject source = null;

    public static void fetch(List<TriggerRule> list, TriggerRuleCallback callback) {
        new TriggerRuleTask(list, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
