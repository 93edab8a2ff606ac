package internal;

import android.content.Context;

import app.VideoCacheManager;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.alneren.video.network.NetworkUtil;

import common.LogProvider;
import common.Logger;

import o.DrmCapability;
import o.DrmSecurityResolver;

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
    private final AnalyticsTracker analytics = new AnalyticsTracker();
    private ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();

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

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    // Asks the device each time; FCPlayerModule keeps the first answer.
    public DrmCapability getDrmInfo() {
        return DrmSecurityResolver.resolve();
    }

    // ExoPlayer's event logger is added to players in debug builds only.
    public boolean isEventLoggingEnabled() {
        return debug;
    }

    public ExoPlayerConfig getPlayerConfig() {
        return exoPlayerConfig;
    }

    // A null config is ignored and the previous one kept, as o.AppEnvironment does.
    public void setExoPlayerConfig(ExoPlayerConfig config) {
        if (config != null) {
            this.exoPlayerConfig = config;
        }
    }

    // No player of the SDK is in the build yet (com/alneren/video/FCVideoPlayer stays listed), so
    // there is no playing session for the source to stop; the request is logged.
    public void stopPlayback(VideoSource videoSource) {
        getLogger().log(4, "VideoPlayerSdk", "stopPlayback " + videoSource.getUrl());
    }
}
