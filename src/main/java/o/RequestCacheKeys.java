/*
 * Static helpers built on OkHttp requests: reading a request body as a string, extending a metrics
 * URL from a JSON body, and adding a length-and-hash cache identifier to POST URLs.
 */
package o;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONObject;

public class RequestCacheKeys {
    /**
     * Writes the body of a rebuilt request into a sink and returns its text. Any failure,
     * including a request with no body, returns null.
     */
    public static String computeBodyHash(Request request) {
        try {
            Request copy = request.newBuilder().build();
            RequestBodySink sink = new RequestBodySink();
            copy.body().writeTo(sink);
            return sink.contentString();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * With body {"query":"query Foo {...}","operationName":"Foo"} and base "base", the result is
     * "base/query/androidfull/" followed by the normalized "Foo". A null appendOperation or any
     * parse error returns the URL built up to that point, since baseUrl is reassigned as each step
     * succeeds.
     */
    public static String buildMetricUrl(String baseUrl, String body, Boolean appendOperation) {
        try {
            if (appendOperation.booleanValue() && body != null) {
                JSONObject json = new JSONObject(body);
                if (json.has("query") && json.getString("query").split(" ").length > 0) {
                    baseUrl = baseUrl + "/" + json.getString("query").split(" ")[0];
                }
                if (json.has("operationName")) {
                    String operationName = json.getString("operationName");
                    baseUrl = baseUrl + "/androidfull/" + OperationNames.normalize(operationName);
                }
            }
            return baseUrl;
        } catch (Exception unused) {
            return baseUrl;
        }
    }

    /**
     * Joins length and String hashCode, so "abc" gives "3**96354"; different bodies can share a
     * value if both match.
     */
    public static String cacheIdentifier(String body) {
        if (body != null) {
            return Integer.toString(body.length()) + "**" + Integer.toString(body.hashCode());
        }
        return null;
    }

    /**
     * Only POST requests with a non-null body get the identifier parameter; any other request
     * returns its URL rebuilt unchanged.
     */
    public static HttpUrl addCacheIdentifier(Request request, String body) {
        HttpUrl.Builder newBuilder = request.url().newBuilder();
        if ("POST".equalsIgnoreCase(request.method())) {
            String cacheIdentifier = cacheIdentifier(body);
            if (cacheIdentifier != null) {
                newBuilder.addQueryParameter("dream11CacheIdentifier", cacheIdentifier);
            }
            return newBuilder.build();
        }
        return newBuilder.build();
    }
}
