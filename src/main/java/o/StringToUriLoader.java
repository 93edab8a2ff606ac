/*
 * Adapts string models to a loader for Uri models. The string is turned into a Uri and passed to
 * the delegate if the delegate accepts it; otherwise no load is built. Each nested factory builds
 * one instance over the registry's Uri loader for InputStream, AssetFileDescriptor or
 * ParcelFileDescriptor data.
 */
package o;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringToUriLoader<Data> implements ModelDataLoader {
    /**
     * Does the actual loading once the string has become a Uri.
     */
    private final ModelDataLoader<Uri, Data> delegate;

    @Override
    public boolean canLoad(Object model) {
        // The model is ignored here and the result is always true. Whether a string is usable is
        // decided later in buildLoadFromString, which may return null.
        return canHandle();
    }

    @Override
    public ModelDataLoader.LoadResult buildLoad(Object model, int width, int height, LoadOptions options) {
        // The cast requires the model to be a String; any other type throws ClassCastException.
        return buildLoadFromString((String) model, width, height, options);
    }

    public StringToUriLoader(ModelDataLoader<Uri, Data> concreteLoader) {
        this.delegate = concreteLoader;
    }

    public ModelDataLoader.LoadResult<Data> buildLoadFromString(
            String model, int width, int height, LoadOptions options) {
        Uri uri = toUri(model);
        // Null comes back when the string is empty or the delegate refuses the Uri.
        if (uri != null && delegate.canLoad(uri)) {
            return delegate.buildLoad(uri, width, height, options);
        }
        return null;
    }

    // Absolute paths and strings without a scheme are treated as local files.
    private static Uri toUri(String model) {
        // A null or empty string yields no Uri, so no load is built.
        if (TextUtils.isEmpty(model)) {
            return null;
        } else if (model.charAt(0) == '/') {
            return fileToUri(model);
        }
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        if (scheme == null) {
            uri = fileToUri(model);
        }
        return uri;
    }

    private static Uri fileToUri(String model) {
        return Uri.fromFile(new File(model));
    }

    public boolean canHandle() {
        // canLoad relies on this, so it is the one place that decides whether strings are
        // accepted.
        return true;
    }

    public static class InputStreamFactory implements ModelDataLoaderFactory<String, InputStream> {
        @Override
        public ModelDataLoader<String, InputStream> create(LoaderRegistry
                                                                   multiFactory) {
            // The registry supplies the Uri-to-InputStream loader that this instance wraps.
            return new StringToUriLoader<>(multiFactory.loaderFor(Uri.class, InputStream.class));
        }
    }

    public static final class AssetFileDescriptorFactory implements ModelDataLoaderFactory<String,
            AssetFileDescriptor> {
        @Override
        public ModelDataLoader<String, AssetFileDescriptor> create(LoaderRegistry
                                                                           multiFactory) {
            // The registry supplies the Uri-to-AssetFileDescriptor loader that this instance
            // wraps.
            return new StringToUriLoader<>(multiFactory.loaderFor(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelDataLoaderFactory<String,
            ParcelFileDescriptor> {
        @Override
        public ModelDataLoader<String, ParcelFileDescriptor> create(LoaderRegistry
                                                                            multiFactory) {
            // The registry supplies the Uri-to-ParcelFileDescriptor loader that this instance
            // wraps.
            return new StringToUriLoader<>(multiFactory.loaderFor(Uri.class, ParcelFileDescriptor.class));
        }
    }
}
