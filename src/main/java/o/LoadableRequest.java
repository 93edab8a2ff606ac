/*
 * Holds a request record. The constructor wraps the put argument in a getDimension, gets cache by
 * passing the request through getAutoSizeTextAvailableSizes.values, and sets createdAt from
 * LinearLayoutCompat.InstrumentAction(). getBody, getUri and getHeaders all forward to the wrapped
 * getDimension.
 */
package o;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public abstract class LoadableRequest implements com.fentavio.storyly.exoplayer2.core.upstream.Loader.values {

    public final int type;
    public final getDataModel model;
    public final int status;
    public final Object payload;
    public final long startTime;
    public final long endTime;
    public final long createdAt;
    protected final getDimension request;
    public final ResourceManagerInternal$ColorFilterLruCache cache;

    public LoadableRequest(put method, ResourceManagerInternal$ColorFilterLruCache request, int type, getDataModel model, int status, Object payload, long startTime, long endTime) {
        this.request = new getDimension(method);
        this.cache = getAutoSizeTextAvailableSizes.values(request);
        this.type = type;
        this.model = model;
        this.status = status;
        this.payload = payload;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createdAt = LinearLayoutCompat.InstrumentAction();
    }

    /**
     * Subtracts the start time from the end time. For example, a start of 1000 and an end of 1500
     * give 500. The result is negative if endTime is earlier than startTime.
     */
    public final long getDuration() {
        return this.endTime - this.startTime;
    }

    public final long getBody() {
        return this.request.InstrumentAction();
    }

    public final Uri getUri() {
        return this.request.valueOf();
    }

    public final Map<String, List<String>> getHeaders() {
        return this.request.HaptikSDK$a();
    }
}
