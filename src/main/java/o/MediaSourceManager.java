/*
 * Turns a VideoSource into a Media3 MediaSource by one of three paths: plain playback, a standard
 * path that may attach client-side ads or the IMA DAI extension, or an asynchronous server-side
 * stream request through GoogleSSAIV3Manager. Each path fills the same shared fields in order:
 * data source factory, URI, MediaItem, then MediaSource.Factory, and only then builds mediaSource.
 * The caller hears onStarted first, then onMediaSourceReady, or onError when the server-side
 * stream request fails. Whenever ads are in play the factory is a DefaultMediaSourceFactory that
 * can be handed to the ads managers; otherwise it is picked from the URI's file name.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager;

import java.util.HashSet;

import app.GoogleSSAIV3Manager;
import internal.VideoPlayerSdk;

public final class MediaSourceManager {
    private final Context context;
    private final GoogleDAIExtensionManager googleDAIExtensionManager;
    private final GoogleSSAIV3Manager googleSSAIV3Manager;
    /**
     * Retry budget handed to every load error policy this manager creates.
     */
    private final int loadRetryCount;
    /**
     * Stays null until a load completes, then keeps the last built source.
     */
    private MediaSource mediaSource;
    private MediaItem mediaItem;
    private DataSource.Factory dataSourceFactory;
    private Uri uri;
    private MediaSource.Factory mediaSourceFactory;
    /**
     * The sources (by hashCode) whose client-side ads this manager has set up. It is not shared:
     * each manager builds a new factory, which needs the ads loader again.
     */
    private final HashSet<Integer> handledSourceHashes = new HashSet<>();

    public MediaSourceManager(Context context, GoogleDAIExtensionManager googleDAIExtensionManager,
                              GoogleSSAIV3Manager googleSSAIV3Manager) {
        this.context = context;
        this.googleDAIExtensionManager = googleDAIExtensionManager;
        this.googleSSAIV3Manager = googleSSAIV3Manager;
        this.loadRetryCount = 3;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /**
     * Server-side ads from the DAI provider with the IMA_DAI_CORE SDK take the async stream
     * request; any other enabled SSAI or CSAI takes the standard path; with neither, the source is
     * built directly.
     */
    public void loadMediaSource(VideoSource videoSource, MediaSourceCallback callback) {
        callback.onStarted();

        if (videoSource.getSsai().isEnabled() || videoSource.getCsai().isEnabled()) {
            if (videoSource.getSsai().isEnabled() &&
                    SSAI.Companion.getDaiTag().equals(videoSource.getSsai().getProvider()) &&
                    videoSource.getSsai().getDaiSdkType() == DAISDKType.IMA_DAI_CORE) {
                loadSsaiSource(videoSource, callback);
            } else {
                loadStandardSource(videoSource, callback);
            }
        } else {
            prepareSourceConfig(videoSource);
            createMediaSource(callback);
        }
    }

    private void prepareSourceConfig(VideoSource source) {
        // dataSourceFactory is assigned first because createFactory reads the field, and the URI
        // is resolved before the MediaItem and the factory that both depend on it.
        dataSourceFactory = createDataSourceFactory(source);
        uri = resolveUri(source);
        mediaItem = buildMediaItem(uri, source);
        mediaSourceFactory = createFactory(uri, source);
    }

    private void createMediaSource(MediaSourceCallback callback) {
        mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        callback.onMediaSourceReady();
    }

    private void loadStandardSource(VideoSource source, MediaSourceCallback callback) {
        prepareSourceConfig(source);
        // Runs after prepareSourceConfig so getDefaultFactory can return the freshly built
        // factory.
        registerDaiSource(source);

        if (source.getSsai().isEnabled() &&
                SSAI.Companion.getDaiTag().equals(source.getSsai().getProvider()) &&
                source.getSsai().getDaiSdkType() == DAISDKType.IMA_DAI_EXTENSION) {
            // Only the IMA_DAI_EXTENSION SDK type hands the factory to the extension manager and
            // passes the SSAI URI on to prepareDAIWithUrl.
            googleDAIExtensionManager.useServerSideAds(getDefaultFactory());
            source.getSsai().prepareDAIWithUrl(String.valueOf(source.getSsai().getSsaiUri()));
        }

        // With SSAI enabled the source comes from the extension manager's factory rather than this
        // manager's own.
        mediaSource = source.getSsai().isEnabled()
                ? googleDAIExtensionManager.getSourceFactory().createMediaSource(mediaItem)
                : mediaSourceFactory.createMediaSource(mediaItem);

        callback.onMediaSourceReady();
    }

    private void loadSsaiSource(VideoSource videoSource, MediaSourceCallback callback) {
        // The MediaSource is built only inside this callback, so onMediaSourceReady arrives later
        // and mediaSource keeps its previous value until then.
        googleSSAIV3Manager.loadStream(videoSource, new GoogleSSAIV3Manager.Callback() {
            @Override
            public void onUrlLoaded(String daiUrl) {
                logEvent(4, "playUrl", "player call back " + daiUrl);
                // The loaded URL is joined to the SSAI query parameters with "?", so stream.m3u8
                // with parameters a=1 becomes stream.m3u8?a=1; the source is configured only after
                // this call.
                videoSource.getSsai().prepareDAIWithUrl(daiUrl
                        + "?" + videoSource.getSsai().getQueryParams());
                prepareSourceConfig(videoSource);
                registerDaiSource(videoSource);
                createMediaSource(callback);
            }

            @Override
            public void onError() {
                logEvent(4, "onAdFailed", "player call back");
                callback.onError();
            }
        });
    }

    private void registerDaiSource(VideoSource source) {
        // Client-side ads are set up once per source hash, and only when an ad tag URL is present
        // and the ad mode is not 3, so loading the same source again skips this.
        if (source.getCsai().isEnabled() &&
                !TextUtils.isEmpty(source.getCsai().getAdTagUrl()) &&
                !handledSourceHashes.contains(source.hashCode()) &&
                VideoPlayerSdk.getInstance().getPlayerConfig().getAdsSettings().getAdMode() != 3) {
            handledSourceHashes.add(source.hashCode());
            googleDAIExtensionManager.useClientSideAds(getDefaultFactory());
        }
    }

    private static Uri resolveUri(VideoSource source) {
        // An SSAI URI takes precedence over the source URL only while SSAI is enabled.
        return (source.getSsai().isEnabled() && source.getSsai().hasSsaiUri())
                ? source.getSsai().getSsaiUri()
                : Uri.parse(source.getUrl());
    }

    private DefaultMediaSourceFactory getDefaultFactory() {
        // Returns null when the factory is missing or of another type, such as the DASH or HLS
        // factories built for sources without ads.
        if (mediaSourceFactory != null && mediaSourceFactory instanceof DefaultMediaSourceFactory) {
            return (DefaultMediaSourceFactory) mediaSourceFactory;
        }
        return null;
    }

    private DataSource.Factory createDataSourceFactory(VideoSource source) {
        return VideoPlayerSdk.getInstance().getDataSourceProvider().buildDataSourceFactory(
                context, source.isShouldCache(), source.getRequestHeaders(), source.isAuthEnable());
    }

    private static MediaItem buildMediaItem(Uri uri, VideoSource source) {
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder().setUri(uri);
        // Live playback keeps within the live-edge offsets the player config gives; unset ones are
        // left to the player.
        ExoPlayerConfig config = VideoPlayerSdk.getInstance().getPlayerConfig();
        if (source.isLiveContent()) {
            // A negative offset maps to C.TIME_UNSET, so a minimum of -1 and a maximum of 5000
            // give an unset minimum and a 5000 ms maximum.
            mediaItemBuilder.setLiveConfiguration(new MediaItem.LiveConfiguration.Builder()
                    .setMinOffsetMs(config.getMinOffsetToLiveEdge() < 0 ? C.TIME_UNSET : config.getMinOffsetToLiveEdge())
                    .setMaxOffsetMs(config.getMaxOffsetToLiveEdge() < 0 ? C.TIME_UNSET : config.getMaxOffsetToLiveEdge())
                    .build());
        }

        if (source.getCsai().isEnabled()) {
            // An ad tag that fails to parse is printed and skipped, and the item is built without
            // an ads configuration.
            try {
                mediaItemBuilder.setAdsConfiguration(
                        new MediaItem.AdsConfiguration.Builder(
                                Uri.parse(source.getCsai().getAdTagUrl()))
                                .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (source.getDrmDetails() != null) {
            // Any DRM details set Widevine with multi-session keys and mark the item as DASH,
            // whatever the URI's extension.
            MediaItem.DrmConfiguration.Builder drmConfigurationBuilder =
                    new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                            .setLicenseUri(source.getDrmDetails() != null ? source.getDrmDetails().getLicenceUrl() : null)
                            .setMultiSession(true);
            mediaItemBuilder.setDrmConfiguration(drmConfigurationBuilder.build())
                    .setMimeType("application/dash+xml");
        }

        return mediaItemBuilder.build();
    }

    private MediaSource.Factory createFactory(Uri uri, VideoSource source) {
        // With no path segment, the format query parameter is the name used to infer the type.
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            lastPathSegment = uri.getQueryParameter("format");
        }

        // Any ad setup returns a DefaultMediaSourceFactory before type inference, which is the
        // type getDefaultFactory and the ads managers need.
        if ((source.getSsai().isEnabled() && SSAI.Companion.getDaiTag().equals(source.getSsai().getProvider())) || source.getCsai().isEnabled()) {
            return new DefaultMediaSourceFactory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(LoadErrorPolicy.Companion.create(this.loadRetryCount));
        }

        // An empty segment yields a type that no case below handles.
        int type = (!TextUtils.isEmpty(lastPathSegment))
                ? Util.inferContentType(lastPathSegment)
                : 5;

        MediaSource.Factory factory;
        // The type is inferred from the name's extension, so stream.m3u8 gives HLS and
        // manifest.mpd gives DASH.
        switch (type) {
            case C.CONTENT_TYPE_DASH:
                factory = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                        .setLoadErrorHandlingPolicy(LoadErrorPolicy.Companion.create(this.loadRetryCount));
                break;
            case C.CONTENT_TYPE_SS:
                factory = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                        .setLoadErrorHandlingPolicy(LoadErrorPolicy.Companion.create(this.loadRetryCount));
                break;
            case C.CONTENT_TYPE_HLS:
                // Chunkless preparation lets HLS prepare from the playlist without first
                // downloading media chunks.
                factory = new HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .setLoadErrorHandlingPolicy(LoadErrorPolicy.Companion.create(this.loadRetryCount));
                break;
            case C.CONTENT_TYPE_OTHER:
                factory = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .setLoadErrorHandlingPolicy(LoadErrorPolicy.Companion.create(this.loadRetryCount));
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }

        return factory;
    }

    public static void logEvent(int type, String methodName, String extraString) {
        // Each event goes to the SDK logger under the SSAI tag as "method / extra".
        VideoPlayerSdk.getInstance().getLogger().log(type,
                "SSAI",
                        methodName + " / " + extraString);
    }

    public interface MediaSourceCallback {
        void onStarted();

        void onMediaSourceReady();

        void onError();
    }
}
