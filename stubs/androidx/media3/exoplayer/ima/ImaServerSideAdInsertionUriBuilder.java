// Stand-in for media3-exoplayer-ima's ImaServerSideAdInsertionUriBuilder (the IMA extension and
// the Google IMA SDK it needs are not served): builds an "ssai" URI that carries the stream's
// asset key, format, manifest suffix and content URL as query parameters.
package androidx.media3.exoplayer.ima;

import android.net.Uri;

public final class ImaServerSideAdInsertionUriBuilder {
    private String assetKey;
    private int format = -1;
    private String manifestSuffix;
    private String contentUrl;

    public ImaServerSideAdInsertionUriBuilder setAssetKey(String assetKey) {
        this.assetKey = assetKey;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setFormat(int format) {
        this.format = format;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setManifestSuffix(String manifestSuffix) {
        this.manifestSuffix = manifestSuffix;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public Uri build() {
        if (assetKey == null || format == -1) {
            throw new IllegalStateException("asset key and format must be set");
        }
        Uri.Builder builder = new Uri.Builder().scheme("ssai").authority("dai.google.com")
                .appendQueryParameter("assetKey", assetKey)
                .appendQueryParameter("format", String.valueOf(format));
        if (manifestSuffix != null) {
            builder.appendQueryParameter("manifestSuffix", manifestSuffix);
        }
        if (contentUrl != null) {
            builder.appendQueryParameter("contentUrl", contentUrl);
        }
        return builder.build();
    }
}
