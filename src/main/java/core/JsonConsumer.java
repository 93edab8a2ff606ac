/*
 * Declares a single callback that receives one parsed JSON object.
 */
package core;

import org.json.JSONObject;

public interface JsonConsumer {
    void accept(JSONObject android);
}
