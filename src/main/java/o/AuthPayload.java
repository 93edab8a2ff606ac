/*
 * Collects the fields of an authentication request into one JSON payload. Each setter writes its
 * value under a fixed key, replacing any earlier value, and id, code and signup type are also kept
 * in fields for the getters. getPayload returns that same object, so later setter calls change
 * what a caller already holds.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthPayload {
    private final JSONObject customData = new JSONObject();
    private final JSONObject payload = new JSONObject();
    private String authId = "";
    private String authCode = "";
    /**
     * This default is only seen through getSignupType; the payload has no "signup-type" key until
     * setSignupType is called.
     */
    private String signupType = "third_party";

    public final String getAuthCode() {
        return this.authCode;
    }

    public final void setAuthId(String str) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "value");
        this.payload.put("auth_id", str);
        this.authId = str;
    }

    public final void setUsername(String str) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "value");
        // No field keeps the username, so it can be read back only from the payload.
        this.payload.put("username", str);
    }

    public final String getAuthId() {
        return this.authId;
    }

    public final void setSignupType(String str) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "value");
        this.payload.put("signup-type", str);
        this.signupType = str;
    }

    public final String getSignupType() {
        return this.signupType;
    }

    public final void setAuthCode(String str) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "value");
        this.payload.put("auth_code", str);
        this.authCode = str;
    }

    public final void setCustomData(JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "value");
        // The object goes in by reference, so later changes to it show up in the payload.
        this.payload.put("custom_data", jSONObject);
    }

    public final JSONObject getPayload() {
        return this.payload;
    }
}
