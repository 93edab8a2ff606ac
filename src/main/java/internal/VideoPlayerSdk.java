/*
 * Keeps the video SDK's process-wide state in one volatile instance. initialize builds it from the
 * application context, and getInstance hands it out but throws until initialize has run. Each
 * instance owns its pre-cacher, a data source provider built on that pre-cacher, the analytics
 * tracker, the player config and the remote media manager, so re-initialising replaces all of them
 * while the network monitor stays registered once. Other calls pass through to shared services:
 * the logger singleton, the DRM resolver, the session manager that stopPlayback queries and the
 * secure settings for the viewer id.
 */
package internal;

import android.content.Context;

import android.provider.Settings;

import analytics.VideoAnalyticsManager;
import app.PlayerSessions;
import app.VideoCacheManager;
import app.VideoSessionManager;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.alneren.video.network.NetworkUtil;

import common.LogProvider;
import common.Logger;

import core.SessionCallback;

import o.DrmCapability;
import o.DrmSecurityResolver;
import o.RemoteMediaManager;
import o.VideoSessionController;

/**
 * Entry point of the video player SDK: initialize once with the app context, then reach the shared
 * logger, the data source provider and the pre-cacher through getInstance().
 */
public final class VideoPlayerSdk {
    /**
     * Written only under initialize's class lock and read without a lock by getInstance; volatile
     * makes the newly built instance visible to other threads.
     */
    private static volatile VideoPlayerSdk instance;

    private final Context context;
    private final boolean debug;
    private final VideoCacheManager preCacher;
    private final DataSourceProvider dataSourceProvider;
    private final AnalyticsTracker analytics = new AnalyticsTracker();
    private ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();
    private final RemoteMediaManager remoteMediaManager = new RemoteMediaManager();
    private boolean active = true;

    private VideoPlayerSdk(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
        this.preCacher = new VideoCacheManager(context);
        // The provider is handed this same pre-cacher, so players and pre-caching share one cache
        // manager per instance.
        this.dataSourceProvider = new DataSourceProvider(preCacher);
    }

    // A later call replaces the earlier instance, so the debug flag can be changed from JavaScript.
    public static synchronized void initialize(Context context, boolean isDebug) {
        // Read before instance is replaced; after the first call it is never null again, so only
        // that call registers.
        boolean first = instance == null;
        // The application context is stored, so the singleton does not keep an activity that a
        // caller passes in.
        instance = new VideoPlayerSdk(context.getApplicationContext(), isDebug);
        // The first initialisation starts the network monitor the players listen to, as
        // o.AppEnvironment's setup does; registering again would register its callback twice.
        if (first) {
            NetworkUtil.getInstance().register(instance.context);
        }
        instance.getLogger().log(4, "VideoPlayerSdk", "initialized debug " + isDebug);
    }

    public static VideoPlayerSdk getInstance() {
        // Read once into a local, so the null check and the return see the same instance even if
        // initialize replaces it meanwhile.
        VideoPlayerSdk sdk = instance;
        if (sdk == null) {
            throw new IllegalStateException("VideoPlayerSdk.initialize must be called first");
        }
        return sdk;
    }

    public Logger getLogger() {
        // Not stored: each call asks LogProvider's singleton afresh.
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

    // Stops the session that plays the source; done is told once it has stopped, or at once when
    // no session plays it.
    public void stopPlayback(VideoSource videoSource, SessionCallback done) {
        // videoSource must be non-null, because its URL is read for the log line before the
        // session lookup.
        getLogger().log(4, "VideoPlayerSdk", "stopPlayback " + videoSource.getUrl());
        VideoSessionController session = VideoSessionManager.getPlaybackSession(videoSource);
        if (session != null) {
            session.stop(done);
        } else {
            // Completed on the calling thread, before stopPlayback returns.
            done.onComplete();
        }
    }

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
    }

    public RemoteMediaManager getRemoteMediaManager() {
        return remoteMediaManager;
    }

    // Each new session entry gets its quality-of-experience analytics (H7).
    public PlayerSessions.Attacher getSessionAttacher() {
        // The null check means an entry that is passed twice keeps its first analytics manager
        // instead of getting a second one.
        return entry -> {
            if (entry.analyticsSession == null) {
                entry.analyticsSession = new VideoAnalyticsManager(context, entry.getVideoSource(), entry.getPlayerView());
            }
        };
    }

    // Video session ids start with the platform's name (chosen; no file gives a prefix).
    public String getSessionIdPrefix() {
        return "android-";
    }

    // Sessions are reported to Conviva (its stand-in in stubs/) as well as to the app's tracker.
    public boolean isConvivaEnabled() {
        return true;
    }

    // The viewer the analytics report: this device's id.
    public String getViewerId() {
        // Read from the secure settings on every call; nothing is cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
