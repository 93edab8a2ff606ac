/*
 * Gives access to the app's preference store, built once per instance over the context, and reads
 * JSON asset files with Gson on demand.
 */
package o;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The device's local data: the app's preferences and the JSON files shipped in its assets. */
public class LocalDatabase {
    private final Context context;
    private final PreferenceStore preferences;

    public LocalDatabase(Context context) {
        this.context = context;
        this.preferences = new SharedPrefsStore(context);
    }

    public PreferenceStore getPreferences() {
        return preferences;
    }

    /** The asset file parsed as the type; null when the file is missing or is not that JSON. */
    public <T> T loadJson(String fileName, Class<T> type) {
        // The try-with-resources block closes the asset stream even when parsing throws.
        try (InputStream in = context.getAssets().open(fileName)) {
            // A new Gson is made on each call, and the reader decodes the file as UTF-8 whatever
            // the device's default charset.
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            return null;
        }
    }
}
