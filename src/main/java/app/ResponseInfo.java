package app;

/**
 * Fields are filled from the keys named in SerializedKey; responseMessage has no getter.
 */
public class ResponseInfo {

    @SerializedKey("url")
    private String url;

    @SerializedKey("responseCode")
    private int responseCode;

    @SerializedKey("responseMessage")
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getUrl() {
        return url;
    }

}
