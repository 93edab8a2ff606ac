/*
 * Runs one request as an Android AsyncTask. On a background thread, doInBackground takes a
 * parameter map from the request's client, fills it with the stored URL, POST flag, cache flag,
 * headers and body, and executes a RequestCall action with it. On the main thread, onPostExecute
 * hands the returned result to the listener's success or failure callback.
 */
package app;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import jmjou.jmjou_2;

public final class RequestTask extends AsyncTask {
    public final LoadRequest request;
    public final String url;
    public final boolean isPost;
    public final boolean useCache;
    public final Map headers;
    public final String body;
    public final Listener listener;

    @Override
    public final Object doInBackground(Object[] object) {
        LoadRequest loadRequest = request;
        String url = this.url;
        boolean isPost = this.isPost;
        boolean useCache = this.useCache;
        Map headers = this.headers;
        String body = this.body;
        jmjou_2 client = loadRequest.client;
        // A null header map is replaced with an empty one, so the parameters always carry a map.
        if (headers == null) {
            headers = new HashMap<>();
        }
        jmjou_2.chmha params = client.values(jmjou_2.chmha.class);
        params.put("url", url);
        params.put("isPost", isPost);
        params.put("useCache", useCache);
        // defaultCache is always false, whatever useCache holds.
        params.put("defaultCache", Boolean.FALSE);
        params.put("headers", headers);
        params.put("body", body);
        return client.InstrumentAction(RequestCall.class, params).execute();
    }

    @Override
    public final void onPostExecute(Object object) {
        // The cast expects doInBackground to have returned a LoadRequest.Result; with no listener
        // the outcome is dropped.
        LoadRequest.Result result = (LoadRequest.Result) object;
        Listener listener = this.listener;
        if (listener != null) {
            if (result.success) {
                listener.onSuccess(result.data);
            } else {
                listener.onFailure(result.data, result.code);
            }
        }
    }

    public RequestTask(LoadRequest request, String url, boolean isPost, boolean useCache, Map headers, String body, Listener listener) {
        this.request = request;
        this.url = url;
        this.isPost = isPost;
        this.useCache = useCache;
        this.headers = headers;
        this.body = body;
        this.listener = listener;
    }

}
