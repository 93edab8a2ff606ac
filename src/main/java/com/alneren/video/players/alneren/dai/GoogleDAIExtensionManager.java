/*
 * Connects Google IMA ads to a media3 ExoPlayer for a video view, in client-side or server-side
 * mode. A caller picks a mode with useClientSideAds or useServerSideAds. That call builds the
 * matching IMA loader, registers this object for ad events and errors, installs the loader into
 * the given DefaultMediaSourceFactory and binds it to the view's current player. IMA callbacks are
 * then mapped to named events dispatched on the video view, and a pre-roll flag is kept from the
 * start and end events. release tears down whichever loaders exist and clears the started flag.
 */
package com.alneren.video.players.alneren.dai;

import android.content.Context;
import android.view.View;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.alneren.video.base.VideoSource;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import core.AdEventData;
import core.AdEventMapper;
import internal.VideoPlayerSdk;

public final class GoogleDAIExtensionManager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private final AdViewProvider adViewProvider;
    private final Context context;
    private ImaServerSideAdInsertionMediaSource.AdsLoader serverSideAdsLoader;
    private final FCBaseExoPlayerView videoView;
    /**
     * Passed to AdEventMapper each time an ad event is mapped.
     */
    private final boolean isLiveStream;
    /**
     * When false, the ad view group is hidden as soon as a pre-roll starts.
     */
    private final boolean removeClientSideAdSkipOverlay;
    private ImaSdkFactory imaSdkFactory;
    private boolean started = false;
    /**
     * Set on pre-roll start and cleared on pre-roll end; copied into every dispatched ad event as
     * isPreRoll.
     */
    private boolean preRollPlaying = false;

    public enum AdsType {
        CLIENT_SIDE,
        SERVER_SIDE
    }

    public GoogleDAIExtensionManager(Context context, AdViewProvider adViewProvider, FCBaseExoPlayerView videoView, boolean isLiveStream, boolean removeClientSideAdSkipOverlay) {
        this.context = context;
        this.adViewProvider = adViewProvider;
        this.videoView = videoView;
        this.isLiveStream = isLiveStream;
        this.removeClientSideAdSkipOverlay = removeClientSideAdSkipOverlay;
        this.imaSdkFactory = ImaSdkFactory.getInstance();
    }

    /**
     * Client-side loader, which is also what the local ad insertion provider hands to media
     * sources.
     */
    private ImaAdsLoader adsLoader = null;
    private ImaServerSideAdInsertionMediaSource.Factory ssaiFactory = null;
    /**
     * Only configureServerSide sets this, so getSourceFactory returns null on the client-side
     * path.
     */
    private DefaultMediaSourceFactory sourceFactory = null;

    public final DefaultMediaSourceFactory getSourceFactory() {
        return this.sourceFactory;
    }

    /**
     * Both setup methods read the view's getPlayer() and fail with NullPointerException if the video view
     * has no player yet.
     */
    public final void useServerSideAds(DefaultMediaSourceFactory mediaSourceFactory) {
        configureServerSide(mediaSourceFactory);
        // Set only after configuration returns, so an exception during configuration leaves
        // started false.
        this.started = true;
    }

    public final void useClientSideAds(DefaultMediaSourceFactory mediaSourceFactory) {
        configureClientSide(mediaSourceFactory);
        this.started = true;
    }

    private final void configureClientSide(DefaultMediaSourceFactory mediaSourceFactory) {
        final ImaAdsLoader.Builder builder = new ImaAdsLoader.Builder(this.context);
        builder.setFocusSkipButtonWhenAvailable(true);
        builder.setAdEventListener(this);
        builder.setAdErrorListener(this);
        // The timeouts and the bitrate cap come from the SDK's player configuration; the bitrate
        // value is cast to int.
        builder.setVastLoadTimeoutMs(VideoPlayerSdk.getInstance().getPlayerConfig().getVastLoadTimeout());
        builder.setMediaLoadTimeoutMs(VideoPlayerSdk.getInstance().getPlayerConfig().getAdMediaLoadTimeout());
        builder.setMaxMediaBitrate((int) VideoPlayerSdk.getInstance().getPlayerConfig().getMaxBitRatePreRollAds());
        ImaAdsLoader build = builder.build();
        this.adsLoader = build;
        AdsLoader adsLoader = build != null ? build.getAdsLoader() : null;
        if (adsLoader != null) {
            // Each loaded ads manager dispatches a CSAILoaded event with an empty parameter map on
            // the view.
            adsLoader.addAdsLoadedListener(event -> onAdsManagerLoaded(this, event));
        }
        VideoSource videoSource = this.videoView.getCurrentVideoSource();
        Reference<View> obsView = videoSource != null ? videoSource.getObsView() : null;
        // A live view held by the current source is registered as a friendly obstruction with
        // purpose NOT_VISIBLE; if the reference has been cleared, this step is skipped.
        if ((obsView != null ? obsView.get() : null) != null) {
            ImaAdsLoader imaAdsLoader = this.adsLoader;
            AdDisplayContainer adDisplayContainer = imaAdsLoader != null ? imaAdsLoader.getAdDisplayContainer() : null;
            if (adDisplayContainer != null) {
                ImaSdkFactory imaSdkFactory = this.imaSdkFactory;
                View view2 = Objects.requireNonNull(obsView.get());
                adDisplayContainer.registerFriendlyObstruction(imaSdkFactory.createFriendlyObstruction(view2, FriendlyObstructionPurpose.NOT_VISIBLE, "Hidden view"));
            }
        }
        ImaAdsLoader imaAdsLoader2 = this.adsLoader;
        if (imaAdsLoader2 != null) {
            ExoPlayer exoPlayer = this.videoView.getPlayer();
            Objects.requireNonNull(exoPlayer);
            imaAdsLoader2.setPlayer(exoPlayer);
        }
        // The provider reads the adsLoader field each time it is asked, so every ads configuration
        // gets the same loader, and null once release has run.
        mediaSourceFactory.setLocalAdInsertionComponents(adsConfiguration -> provideClientSideAdsLoader(this, adsConfiguration), this.adViewProvider);
    }

    private static void onAdsManagerLoaded(GoogleDAIExtensionManager manager, AdsManagerLoadedEvent event) {
        manager.videoView.dispatchEvent("CSAILoaded", new HashMap<>());
    }

    private static androidx.media3.exoplayer.source.ads.AdsLoader provideClientSideAdsLoader(GoogleDAIExtensionManager manager, MediaItem.AdsConfiguration adsConfiguration) {
        return manager.adsLoader;
    }

    private final void configureServerSide(final DefaultMediaSourceFactory mediaSourceFactory) {
        // The server-side loader takes the ad view provider directly, while the client path hands
        // it over through the media source factory.
        ImaServerSideAdInsertionMediaSource.AdsLoader.Builder builder = new ImaServerSideAdInsertionMediaSource.AdsLoader.Builder(this.context, this.adViewProvider);
        builder.setAdEventListener(this);
        builder.setAdErrorListener(this);
        this.serverSideAdsLoader = builder.build();
        VideoSource videoSource = this.videoView.getCurrentVideoSource();
        if (videoSource != null) {
            videoSource.getObsView();
        }
        ImaServerSideAdInsertionMediaSource.AdsLoader loader = Objects.requireNonNull(this.serverSideAdsLoader);
        // The SSAI factory wraps the caller's factory for content, and that factory then routes
        // server-side ad streams back through the SSAI factory.
        this.ssaiFactory = new ImaServerSideAdInsertionMediaSource.Factory(loader, mediaSourceFactory);
        this.sourceFactory = mediaSourceFactory.setServerSideAdInsertionMediaSourceFactory(this.ssaiFactory);
        ImaServerSideAdInsertionMediaSource.AdsLoader adsLoader = this.serverSideAdsLoader;
        if (adsLoader != null) {
            ExoPlayer exoPlayer = this.videoView.getPlayer();
            Objects.requireNonNull(exoPlayer);
            adsLoader.setPlayer(exoPlayer);
        }
    }

    public final boolean isServerSideReady() {
        // True only after configureServerSide has set both factories; release does not clear them.
        return (this.ssaiFactory == null || this.sourceFactory == null) ? false : true;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final boolean isPreRollPlaying() {
        return this.preRollPlaying;
    }

    public final void release() {
        // The server loader is released and dropped first; the client loader is then detached from
        // the player before its release. Null checks allow either mode or neither, and a repeated
        // call only resets started.
        this.started = false;
        ImaServerSideAdInsertionMediaSource.AdsLoader adsLoader = this.serverSideAdsLoader;
        if (adsLoader != null) {
            adsLoader.release();
        }
        this.serverSideAdsLoader = null;
        ImaAdsLoader imaAdsLoader = this.adsLoader;
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(null);
        }
        ImaAdsLoader imaAdsLoader2 = this.adsLoader;
        if (imaAdsLoader2 != null) {
            imaAdsLoader2.release();
        }
        this.adsLoader = null;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public void onAdEvent(AdEvent adEvent) {
        log(2, "onAdEvent", "event " + adEvent);
        // A null mapping means the event is not forwarded.
        AdEventData adEventData = AdEventMapper.map(adEvent, this.adViewProvider, this.isLiveStream);
        if (adEventData != null) {
            // The flag is set before isPreRoll is added, so the start event itself carries true
            // and the end event carries false.
            if (AdEventMapper.isPreRollStarted(adEventData)) {
                this.preRollPlaying = true;
                if (!this.removeClientSideAdSkipOverlay) {
                    View adViewGroup = this.adViewProvider.getAdViewGroup();
                    if (adViewGroup != null) {
                        // 8 is View.GONE.
                        adViewGroup.setVisibility(8);
                    }
                }
            }
            if (AdEventMapper.isPreRollEnded(adEventData)) {
                this.preRollPlaying = false;
            }
            // Every forwarded event gets isPreRoll, including ones that are not pre-roll events;
            // these carry whatever the flag currently holds.
            adEventData.put("isPreRoll", this.preRollPlaying);
            this.videoView.dispatchEvent(adEventData.getName(), adEventData.getParams());
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public void onAdError(AdErrorEvent adError) {
        Map<String, Object> adErrorDataMap = new HashMap<>();
        // Each field holds a string taken from the error (code name, localized message, full stack
        // trace), or null when the event has no error.
        AdError error = adError.getError();
        AdError.AdErrorCode errorCode = error != null ? error.getErrorCode() : null;
        adErrorDataMap.put("errorCode", errorCode != null ? errorCode.name() : null);
        Throwable error2 = adError.getError();
        adErrorDataMap.put("errorMessage", error2 != null ? error2.getLocalizedMessage() : null);
        Throwable error3 = adError.getError();
        adErrorDataMap.put("stackTrace", error3 != null ? android.util.Log.getStackTraceString(error3) : null);
        // The same event name is used for client-side and server-side errors, because both
        // builders register this listener.
        this.videoView.dispatchEvent("liveStreamAdLoadError", adErrorDataMap);
        log(6, "onAdError", "add error event " + adError);
    }

    private static final void log(int level, String methodName, String extraString) {
        // Static, so it reads no instance state; each line carries the GoogleDAIManager tag, the
        // method name and the detail text.
        VideoPlayerSdk.getInstance().getLogger().log(level, "GoogleDAIManager ", " methodName-" + methodName + " extraString- " + extraString);
    }
}
