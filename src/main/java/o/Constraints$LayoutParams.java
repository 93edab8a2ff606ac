/*
 * Wraps a Cronet-backed HttpDataSource and passes every call straight through, except
 * getResponseHeaders. When a response carries Set-Cookie, getResponseHeaders logs it, stores it in
 * a static map shared by all instances, and forwards the URI, headers, status and error type to
 * writeEnum. Each data source built afterwards replays those cookies as its Cookie header and
 * always sends a referer. The order matters: cookies reach a new source only if an earlier
 * source's headers were read after its response. Building a new factory empties the shared store.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.cronet.CronetDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

public class Constraints$LayoutParams implements HttpDataSource {

    /**
     * Static, so one captured cookie list is visible to every instance and to the factory; it
     * holds at most the single Set-Cookie entry.
     */
    private static final HashMap<String, List<String>> COOKIES = new HashMap<>();
    /**
     * The wrapped source. Every DataSource and HttpDataSource call goes to it unchanged, except
     * getResponseHeaders, which adds capture and reporting.
     */
    private HttpDataSource upstream;

    @Override // androidx.media3.datasource.DataSource
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override // androidx.media3.datasource.DataSource
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        return this.upstream.open(dataSpec);
    }

    @Override // androidx.media3.datasource.DataSource
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override // androidx.media3.datasource.DataSource
    public void close() throws HttpDataSource.HttpDataSourceException {
        this.upstream.close();
    }

    @Override // androidx.media3.datasource.DataSource
    public int read(byte[] bArr, int i, int i2) throws HttpDataSource.HttpDataSourceException {
        return this.upstream.read(bArr, i, i2);
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public void setRequestProperty(String name, String value) {
        this.upstream.setRequestProperty(name, value);
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public void clearRequestProperty(String name) {
        this.upstream.clearRequestProperty(name);
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public void clearAllRequestProperties() {
        this.upstream.clearAllRequestProperties();
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public Map<String, List<String>> getResponseHeaders() {
        // Capture only happens when a URI is set and the response has a Set-Cookie header;
        // otherwise the headers pass through untouched. The header map is fetched from upstream
        // again on each access.
        if (this.upstream.getUri() != null && this.upstream.getResponseHeaders() != null && this.upstream.getResponseHeaders().get("Set-Cookie") != null) {
            log(2, "getResponseHeaders", "Uri " + this.upstream.getUri().toString() + " Cookie: " + ((Object) ((List) this.upstream.getResponseHeaders().get("Set-Cookie")).toString()));
            // Overwrites any earlier capture, so only the most recently read response's cookies
            // are kept.
            COOKIES.put("Set-Cookie", this.upstream.getResponseHeaders().get("Set-Cookie"));
            List<String> listOf = this.upstream.getResponseHeaders().get("X-ERROR-Type");
            // When X-ERROR-Type is absent, the text NA is sent. Otherwise the list's toString form
            // is sent, for example [value].
            String string = listOf != null ? listOf.toString() : "NA";
            writeEnum.InstrumentAction instrumentAction = writeEnum.$values;
            writeEnum.InstrumentAction.valueOf(this.upstream.getUri().toString(), this.upstream.getResponseHeaders().toString(), this.upstream.getResponseCode(), string);
        }
        return this.upstream.getResponseHeaders();
    }

    void log(int level, String methodName, String message) {
        // Every message uses the fixed FCCronetDataSource tag, with the method name and the text
        // joined by " / ".
        setForceId.values().valueOf().$values(level, "FCCronetDataSource", methodName + " / " + message);
    }

    /**
     * Builds wrapped data sources around a CronetDataSource.Factory. Each builder method
     * configures that inner factory and returns this, so calls can be chained.
     */
    public static final class DataSourceFactory implements HttpDataSource.Factory {
        CronetDataSource.Factory factory;

        @Override // androidx.media3.datasource.HttpDataSource.Factory
        public HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            // Routes the interface method to the chaining variant, so both configure the same
            // inner factory.
            return defaultRequestProperties(defaultRequestProperties);
        }

        public DataSourceFactory(CronetEngine cronetEngine, Executor executor) {
            // Creating a factory discards cookies captured by earlier sources, because the store
            // is static and shared.
            Constraints$LayoutParams.getCookies().clear();
            this.factory = new CronetDataSource.Factory(cronetEngine, executor);
        }

        @Override // androidx.media3.datasource.HttpDataSource.Factory
        public HttpDataSource createDataSource() {
            // Every created source is wrapped, so its constructor applies the referer and whatever
            // cookies are stored at that moment.
            return new Constraints$LayoutParams(this.factory.createDataSource());
        }

        public DataSourceFactory handleSetCookieRequests(boolean handleSetCookieEnabled) {
            this.factory.setHandleSetCookieRequests(handleSetCookieEnabled);
            return this;
        }

        public DataSourceFactory defaultRequestProperties(Map<String, String> defaultRequestProperties) {
            this.factory.setDefaultRequestProperties(defaultRequestProperties);
            return this;
        }

        public DataSourceFactory resetTimeoutOnRedirects(boolean resetTimeoutOnRedirects) {
            this.factory.setResetTimeoutOnRedirects(resetTimeoutOnRedirects);
            return this;
        }

        public DataSourceFactory readTimeoutMs(int readTimeoutMs) {
            this.factory.setReadTimeoutMs(readTimeoutMs);
            return this;
        }

        public DataSourceFactory connectionTimeoutMs(int connectTimeoutMs) {
            this.factory.setConnectionTimeoutMs(connectTimeoutMs);
            return this;
        }

        public DataSourceFactory userAgent(String userAgent) {
            this.factory.setUserAgent(userAgent);
            return this;
        }

    }

    protected Constraints$LayoutParams(HttpDataSource upstream) {
        // upstream must be assigned first because setRequestProperty below delegates to it.
        this.upstream = upstream;
        setRequestProperty("referer", "https://video.example/");
        // Cookies are replayed only if an earlier getResponseHeaders stored them. For example, a
        // stored [a=1, b=2] becomes the header Cookie: a=1;b=2.
        if (COOKIES.containsKey("Set-Cookie")) {
            String strJoinCookies = joinCookies(COOKIES.get("Set-Cookie"));
            setRequestProperty("Cookie", strJoinCookies);
            log(2, "setResponseHeaders", strJoinCookies);
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it joins the entries with ";" and no space.
     */
    private static String joinCookies(List<String> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return null;
        }
        return TextUtils.join(";", cookies);
    }

    /**
     * Returns the live static map itself, so the factory's clear() empties it for every instance.
     */
    static HashMap getCookies() {
        return COOKIES;
    }
}
