/*
 * JSON receiver whose default handle ignores the string and passes the data to onJson.
 */
package o;

import org.json.JSONObject;

public interface JsonCallback {
	default void handle(String s, JSONObject data) {
		onJson(data);
	}

	void onJson(JSONObject data);
}
