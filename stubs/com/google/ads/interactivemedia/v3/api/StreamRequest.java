// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3, not served here): only the
// members the app calls. There is no ad server here, so no ads are ever loaded or played.
package com.google.ads.interactivemedia.v3.api;

import java.util.HashMap;
import java.util.Map;

// A request for a live stream with ads stitched in, by asset key.
public final class StreamRequest {
    public enum StreamFormat {
        DASH,
        HLS
    }

    private final String assetKey;
    private final String apiKey;
    private final Map<String, String> adTagParameters = new HashMap<>();
    private StreamFormat format = StreamFormat.HLS;

    StreamRequest(String assetKey, String apiKey) {
        this.assetKey = assetKey;
        this.apiKey = apiKey;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public void setAdTagParameters(Map<String, String> adTagParameters) {
        this.adTagParameters.clear();
        this.adTagParameters.putAll(adTagParameters);
    }

    public StreamFormat getFormat() {
        return format;
    }

    public void setFormat(StreamFormat format) {
        this.format = format;
    }
}
