package o;

import org.json.JSONObject;

/**
 * Callback receiving a String together with a JSONObject.
 */
public interface JsonCallback {
	void handle(String s, JSONObject data);
}
