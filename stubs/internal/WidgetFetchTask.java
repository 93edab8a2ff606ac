// Stand-in for the Plotline SDK's widget fetch (no registry here serves it): asks the stand-in
// Plotline server at plotline.api.url for one element's widget, /sdk/widget/fetch {"clientElementId"}
// with the SDK's api-key and ref-id headers, and hands the answer (or null) to the callback on the
// task's own thread.
package internal;

import android.content.Context;
import android.os.AsyncTask;

import o.PlotlineManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import so.plotline.insights.Network.InsightsClient;

import org.json.JSONObject;

public class WidgetFetchTask extends AsyncTask<Void, Void, Void> {
    private static final OkHttpClient client = new OkHttpClient();
    private final String elementId;
    private final Callback callback;

    public interface Callback {
        void onResult(InAppResponse inApp);
    }

    public WidgetFetchTask(Context context, String elementId, Callback callback) {
        this.elementId = elementId;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        InAppResponse inApp = null;
        String base = System.getProperty(InsightsClient.SERVER_SETTING);
        try {
            if (base != null) {
                Request request = new Request.Builder().url(base.replaceAll("/$", "") + "/sdk/widget/fetch")
                        .header("api-key", PlotlineManager.getInstance().getApiKey())
                        .header("ref-id", PlotlineManager.getInstance().getUserId())
                        .post(RequestBody.create(new JSONObject().put("clientElementId", elementId).toString(),
                                MediaType.get("application/json"))).build();
                try (Response response = client.newCall(request).execute()) {
                    JSONObject data = response.isSuccessful() ? new JSONObject(response.body().string()).optJSONObject("data") : null;
                    inApp = data != null ? new InAppResponse(data) : null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onResult(inApp);
        return null;
    }
}
