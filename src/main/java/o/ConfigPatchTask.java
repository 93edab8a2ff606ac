/*
 * Turns a server response into a config off the main thread. It either applies the response's
 * patch string to the base config text or takes its data object whole. It then replaces the stored
 * config record and hands the config to the callback on the main thread. getCachedConfig reads
 * back the JSON text of the latest stored record, or returns null when there is none or the read
 * throws.
 */
package o;

import android.os.AsyncTask;

import org.json.JSONObject;

public class ConfigPatchTask extends AsyncTask {
    public final String baseConfig;
    public final JSONObject response;
    public final ConfigCallback callback;
    public JSONObject config;

    public ConfigPatchTask(String baseConfig, JSONObject response, ConfigCallback callback) {
        // The callback receives this empty object whenever applyPatch throws before assigning
        // config.
        JSONObject emptyConfig = new JSONObject();
        this.config = emptyConfig;
        this.baseConfig = baseConfig;
        this.response = response;
        this.callback = callback;
    }

    public static String getCachedConfig() {
        try {
            ConfigRecord latestConfig = ConfigDatabaseHolder.getInstance().getDatabase().configDao().getLatest();
            if (latestConfig != null) {
                return latestConfig.json;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        return applyPatch();
    }

    @Override
    public void onPostExecute(Object result) {
        deliverResult((Void) result);
    }

    // Applies the patch from the response to the base config (or takes the data as is) and stores the result.
    public Void applyPatch() {
        try {
            // A missing or non-object "data" throws here, so nothing is stored and config stays
            // empty.
            JSONObject data = this.response.getJSONObject("data");
            if (data.has("patchString")) {
                JsonTree baseTree = JsonTreeParser.parse(this.baseConfig);
                JsonTree patchedTree = so.plotline.insights.JsonPatch.a.a(data.getString("patchString")).a(baseTree);
                this.config = new JSONObject(patchedTree.toString());
                ConfigNotifier.notifyUpdated();
            } else {
                this.config = data;
                ConfigNotifier.notifyUpdated();
            }
            ConfigDao configDao = ConfigDatabaseHolder.getInstance().getDatabase().configDao();
            // Deleting before inserting keeps at most one record; if the insert throws, the store
            // is left empty.
            configDao.deleteAll();
            ConfigRecord record = new ConfigRecord();
            record.json = this.config.toString();
            configDao.insert(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deliverResult(Void result) {
        this.callback.onConfigReady(this.config);
        super.onPostExecute(result);
    }
}
