/*
 * A model loader for MediaStore image URIs that yields thumbnail input streams. handles accepts a
 * URI only when MediaStoreUtil reports it as a MediaStore image URI. buildLoadDataForUri builds
 * load data with a StreamFetchers fetcher only when the requested width and height count as
 * thumbnail size, and returns null otherwise.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import java.io.InputStream;

public class UriStreamLoader implements ModelLoader {
    private final Context context;

    @Override
    public boolean handles(Object obj) {
        return handlesUri((Uri) obj);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int width, int height, LoadOptions options) {
        return buildLoadDataForUri((Uri) obj, width, height);
    }

    public UriStreamLoader(Context context2) {
        // Keeps the application context rather than the one passed in, so a long-lived loader does
        // not hold a shorter-lived context.
        this.context = context2.getApplicationContext();
    }

    public ModelLoader.LoadData<InputStream> buildLoadDataForUri(Uri uri, int width, int height) {
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new ModelLoader.LoadData<>(new ModelKey(uri), StreamFetchers.forUri(this.context, uri));
        }
        return null;
    }

    public boolean handlesUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public StreamFactory(Context context2) {
            // Stores the context as given; each loader it builds switches to the application
            // context.
            this.context = context2;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriStreamLoader(this.context);
        }
    }
}
