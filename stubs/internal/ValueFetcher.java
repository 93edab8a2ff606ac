// Stand-in for the Plotline SDK's fetch of a widget's live values (no registry here serves it): reads
// each address's JSON object on the thread pool and hands its values, as strings, to the callback.
package internal;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ValueFetcher implements Runnable {
    private static final OkHttpClient client = new OkHttpClient();
    private final List<String> urls;
    private final Callback callback;

    public interface Callback {
        void onValues(Map<String, String> values);
    }

    public ValueFetcher(List<String> urls, Callback callback) {
        this.urls = urls;
        this.callback = callback;
    }

    public static void execute(ValueFetcher fetcher) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(fetcher);
    }

    @Override
    public void run() {
        Map<String, String> values = new HashMap<>();
        for (String url : urls) {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.optString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callback.onValues(values);
    }
}
