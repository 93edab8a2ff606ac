/*
 * Reads and deletes string responses kept in a private preference file. Each method opens the file
 * again through preferences(), so no editor or map is held between calls.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The API responses kept for JavaScript by key, so that screens show before the network answers;
 * they live in the app's private preference file "api_cache".
 */
public class ApiCache {
    static final String FILE = "api_cache";

    private final Context context;

    public ApiCache(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Every cached response by its key. */
    public HashMap<String, String> all() {
        HashMap<String, String> responses = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            // Values of any other type in the file are skipped, so all() holds strings only.
            if (entry.getValue() instanceof String) {
                responses.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return responses;
    }

    public ArrayList<String> allKeys() {
        // Returns a new list on every call, so changing it leaves the cache untouched.
        return new ArrayList<>(all().keySet());
    }

    /** True once the responses under keys are gone. */
    public Boolean deleteByKeys(ArrayList<String> keys) {
        SharedPreferences.Editor editor = preferences().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // commit writes synchronously and returns false if the write fails. Keys that are not
        // present are ignored.
        return editor.commit();
    }

    public Boolean deleteAll() {
        // clear removes every key in the file, whether its value is a string or not.
        return preferences().edit().clear().commit();
    }
}
