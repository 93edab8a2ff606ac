/*
 * Assembles the factory chain for reading media. An HTTP factory that follows redirects between
 * http and https is wrapped in a factory that also serves local and other URI schemes, and that
 * can be wrapped again by the cache manager's factory. The cache manager comes in through the
 * package-private constructor and is the only state, shared by every factory built.
 */
package internal;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import app.VideoCacheManager;

import java.util.Map;

/**
 * Builds the data source factories the player and the pre-cacher read streams through.
 */
public final class DataSourceProvider {
    private final VideoCacheManager cacheManager;

    DataSourceProvider(VideoCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    /**
     * The request headers go out only for sources that need authorised requests. With useCache the
     * factory reads and writes the shared on-disk cache, and its data sources are CacheDataSources.
     */
    public DataSource.Factory buildDataSourceFactory(Context context, boolean useCache, Map<String, String> requestHeaders, boolean authEnabled) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        // With authEnabled but a null map, the headers are simply skipped rather than causing a
        // failure.
        if (authEnabled && requestHeaders != null) {
            httpFactory.setDefaultRequestProperties(requestHeaders);
        }
        DataSource.Factory upstream = new DefaultDataSource.Factory(context, httpFactory);
        // Without useCache the plain upstream factory is returned, so reads bypass the cache
        // entirely.
        return useCache ? cacheManager.createDataSourceFactory(upstream) : upstream;
    }
}
