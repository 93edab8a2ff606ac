package internal;

import android.content.Context;

import app.VideoCacheManager;

import com.alneren.video.network.NetworkUtil;

import common.LogProvider;
import common.Logger;

/**
 * Entry point of the video player SDK: initialize once with the app context, then reach the shared
 * logger, the data source provider and the pre-cacher through getInstance().
 */
public final class VideoPlayerSdk {
    private static volatile VideoPlayerSdk instance;

    private final Context context;
    private final boolean debug;
    private final VideoCacheManager preCacher;
    private final DataSourceProvider dataSourceProvider;

    private VideoPlayerSdk(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
        this.preCacher = new VideoCacheManager(context);
        this.dataSourceProvider = new DataSourceProvider(preCacher);
    }

    // A later call replaces the earlier instance, so the debug flag can be changed from JavaScript.
    public static synchronized void initialize(Context context, boolean isDebug) {
        boolean first = instance == null;
        instance = new VideoPlayerSdk(context.getApplicationContext(), isDebug);
        // The first initialisation starts the network monitor the players listen to, as
        // o.AppEnvironment's setup does; registering again would register its callback twice.
        if (first) {
            NetworkUtil.getInstance().register(instance.context);
        }
        instance.getLogger().log(4, "VideoPlayerSdk", "initialized debug " + isDebug);
    }

    public static VideoPlayerSdk getInstance() {
        VideoPlayerSdk sdk = instance;
        if (sdk == null) {
            throw new IllegalStateException("VideoPlayerSdk.initialize must be called first");
        }
        return sdk;
    }

    public Logger getLogger() {
        return LogProvider.getInstance().getLogger();
    }

    public DataSourceProvider getDataSourceProvider() {
        return dataSourceProvider;
    }

    public VideoCacheManager getPreCacher() {
        return preCacher;
    }
}
