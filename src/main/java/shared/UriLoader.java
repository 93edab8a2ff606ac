/*
 * Builds loads for Uris whose scheme is file, android.resource or content, pairing a CacheKey of
 * the Uri with a fetcher from the supplied DataFetcherFactory. Each of the three nested factories
 * keeps a ContentResolver and is both the loader factory and the fetcher factory: build wraps the
 * factory itself in a UriLoader. The same loader class therefore yields AssetFileDescriptor,
 * ParcelFileDescriptor or InputStream data.
 */
package shared;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements DataLoader {
    /**
     * Matching is exact and case-sensitive, so "http" or "FILE" is refused, and a Uri without a
     * scheme gives null, which the set does not contain.
     */
    private static final Set<String> SCHEMES;
    private final DataFetcherFactory<Data> dataFetcherFactory;

    public interface DataFetcherFactory<Data> {
        Fetcher<Data> createFetcher(Uri uri);
    }

    public static final class AssetFileDescriptorFactory implements DataLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
        private final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Fetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileFetcher(this.contentResolver, uri);
        }

        @Override
        public DataLoader<Uri, AssetFileDescriptor> build(LoaderRegistry multiFactory) {
            // The factory passes itself as the DataFetcherFactory, so the loader's fetchers read
            // through this factory's ContentResolver.
            return new UriLoader(this);
        }
    }

    public static class ParcelFileDescriptorFactory implements DataLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
        private final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Fetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ParcelFileFetcher(this.contentResolver, uri);
        }

        @Override
        public DataLoader<Uri, ParcelFileDescriptor> build(LoaderRegistry multiFactory) {
            return new UriLoader(this);
        }
    }

    public static class InputStreamFactory implements DataLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        private final ContentResolver contentResolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Fetcher<InputStream> createFetcher(Uri uri) {
            return new UriStreamFetcher(this.contentResolver, uri);
        }

        @Override
        public DataLoader<Uri, InputStream> build(LoaderRegistry multiFactory) {
            return new UriLoader(this);
        }
    }

    static {
        String[] schemes = new String[]{"file", "android.resource", "content"};
        SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(schemes)));
    }

    @Override
    public boolean canHandle(Object model) {
        // The model is cast to Uri, so a model of any other type throws ClassCastException instead
        // of returning false.
        return isSupported((Uri) model);
    }

    @Override
    public DataLoader.LoadResult loadData(Object model, int width, int height, LoadOptions options) {
        return buildLoadData((Uri) model);
    }

    public UriLoader(DataFetcherFactory<Data> uriLoader) {
        this.dataFetcherFactory = uriLoader;
    }

    public DataLoader.LoadResult<Data> buildLoadData(Uri uri) {
        // The load is keyed by the Uri, and the factory decides which fetcher type reads it.
        return new DataLoader.LoadResult<>(new CacheKey(uri), this.dataFetcherFactory.createFetcher(uri));
    }

    public boolean isSupported(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }
}
