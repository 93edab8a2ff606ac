/*
 * Two abstract callbacks: onNoData, which carries no payload, and onResponse, which carries a
 * JSONObject.
 */
package o;

import org.json.JSONObject;

public abstract class JsonResponseHandler {
    public abstract void onNoData();

    public abstract void onResponse(JSONObject response);
}
