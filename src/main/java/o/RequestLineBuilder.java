/*
 * Builds an HTTP/1.1 request line of method, target and version for an OkHttp request. The target
 * is the full URL for plain-HTTP requests sent through an HTTP proxy, and the path plus query in
 * every other case.
 */
package o;

import java.net.Proxy;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestLineBuilder {
    public static final RequestLineBuilder INSTANCE = new RequestLineBuilder();

    private RequestLineBuilder() {
    }

    public static String build(Request request, Proxy.Type proxyType) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(proxyType, "proxyType");
        StringBuilder builderAction = new StringBuilder();
        builderAction.append(request.method());
        builderAction.append(' ');
        // For a GET with path /a and query b=1 and no proxy, the result is "GET /a?b=1 HTTP/1.1".
        if (useAbsoluteForm(request, proxyType)) {
            builderAction.append(request.url());
        } else {
            builderAction.append(requestPath(request.url()));
        }
        builderAction.append(" HTTP/1.1");
        String value = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(value, "StringBuilder().apply(builderAction).toString()");
        return value;
    }

    private static boolean useAbsoluteForm(Request request, Proxy.Type type) {
        // HTTPS requests and direct or SOCKS connections all fall through to the path form.
        return !request.isHttps() && type == Proxy.Type.HTTP;
    }

    public static String requestPath(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // A null query leaves out the '?' entirely.
        if (query != null) {
            return path + '?' + query;
        }
        return path;
    }
}
