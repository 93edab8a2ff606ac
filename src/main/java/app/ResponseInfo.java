package app;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled from the keys named in SerializedName; responseMessage has no getter.
 */
public class ResponseInfo {

    @SerializedName("url")
    private String url;

    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getUrl() {
        return url;
    }

}
