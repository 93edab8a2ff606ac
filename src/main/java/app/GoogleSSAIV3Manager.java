/*
 * Connects a Media3 ExoPlayer to the IMA SDK's server-side ad insertion for live streams. The
 * constructor builds a VideoStreamPlayer adapter and a stream display container over the ad view
 * group, registers every ad overlay view, and listens for timed metadata. It then creates the
 * AdsLoader. loadStream must come after construction; it stores the source and the Callback and
 * requests the stream. The SDK then answers through onAdsManagerLoaded, loadUrl on the adapter
 * (which hands the stitched URL to Callback.onUrlLoaded), or onAdError. The callbacks list is
 * shared by the adapter, the metadata listener and notifyPause/notifyResume, and release drops the
 * loader and the stream manager.
 */
package app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.AdOverlayInfo;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import common.LogProvider;
import core.AdEventData;
import core.AdEventMapper;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSSAIV3Manager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    /**
     * Set by loadStream and read by loadUrl and onAdError; while it is still null, those calls
     * skip the Callback.
     */
    private Callback callback;
    private final AdViewProvider adViewProvider;
    /**
     * Callbacks the SDK registers through addCallback; they receive timed metadata text and the
     * pause and resume notices.
     */
    private final ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
    private final Context context;
    /**
     * Last source passed to loadStream, read back when the hidden view is registered and when the
     * request is built.
     */
    private VideoSource currentSource;
    private StreamDisplayContainer displayContainer;
    /**
     * Taken from player.getPlayer(); when it is null there is no metadata listener, pause, resume
     * and seek do nothing, and progress reports VIDEO_TIME_NOT_READY.
     */
    private final ExoPlayer exoPlayer;
    private final FCBaseExoPlayerView player;
    /**
     * Used only as an argument to AdEventMapper.map.
     */
    private final boolean retryOnError;
    private final ImaSdkFactory sdkFactory;
    /**
     * Set when the ads manager loads and cleared by release.
     */
    private StreamManager streamManager;
    /**
     * Created as the last step of the constructor and set back to null by release, after which
     * loadStream requests nothing.
     */
    private AdsLoader adsLoader = null;
    private boolean active;

    /**
     * Hooks the owner supplies to loadStream: onUrlLoaded receives the URL the SDK passes to
     * loadUrl, and onError runs after each ad error.
     */
    public interface Callback {
        void onError();

        void onUrlLoaded(String url);
    }

    public GoogleSSAIV3Manager(Context context, AdViewProvider adViewProvider, FCBaseExoPlayerView player, boolean retryOnError) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adViewProvider, "adViewProvider");
        Intrinsics.checkNotNullParameter(player, "player");
        this.context = context;
        this.adViewProvider = adViewProvider;
        this.player = player;
        this.retryOnError = retryOnError;
        this.callbacks = new ArrayList<>();
        // The one factory instance is used for the settings, the display container, each friendly
        // obstruction and the loader.
        ImaSdkFactory instance = ImaSdkFactory.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.sdkFactory = instance;
        this.exoPlayer = player.getPlayer();
        // These settings are not applied by themselves; they take effect when they are passed to
        // createAdsLoader at the end of the constructor.
        ImaSdkSettings settings = instance.createImaSdkSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "sdkFactory.createImaSdkSettings()");
        settings.setPlayerType("FCVideoPlayer");
        // The adapter must exist before the display container, because the container is created
        // around it.
        VideoStreamPlayer streamPlayer = createStreamPlayer();
        ViewGroup adViewGroup = adViewProvider.getAdViewGroup();
        Checks.checkNotNull(adViewGroup);
        this.displayContainer = ImaSdkFactory.createStreamDisplayContainer(adViewGroup, streamPlayer);
        // Each overlay is registered as a friendly obstruction: its purpose goes through toPurpose
        // and a null reasonDetail becomes "Unknown reason".
        int size = adViewProvider.getAdOverlayInfos().size();
        int i = 0;
        while (i < size) {
            Object obj = this.adViewProvider.getAdOverlayInfos().get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "adViewProvider.adOverlayInfos[i]");
            AdOverlayInfo adOverlayInfo = (AdOverlayInfo) obj;
            StreamDisplayContainer streamDisplayContainer = this.displayContainer;
            if (streamDisplayContainer != null) {
                streamDisplayContainer.registerFriendlyObstruction(this.sdkFactory.createFriendlyObstruction(adOverlayInfo.view, toPurpose(adOverlayInfo.purpose), adOverlayInfo.reasonDetail != null ? adOverlayInfo.reasonDetail : "Unknown reason"));
            }
            i++;
        }
        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.addListener(new Player.Listener() {
                @Override // androidx.media3.common.Player.Listener
                public void onMetadata(Metadata metadata) {
                    Intrinsics.checkNotNullParameter(metadata, "metadata");
                    int length = metadata.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        Metadata.Entry entry = metadata.get(i2);
                        Intrinsics.checkNotNullExpressionValue(entry, "metadata[i]");
                        GoogleSSAIV3Manager.log(4, "onMetadata", entry.toString());
                        if (entry instanceof TextInformationFrame) {
                            TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                            if (Intrinsics.areEqual("TXXX", textInformationFrame.id)) {
                                // Every callback the SDK registered receives the same text, in the
                                // order they were added.
                                Iterator it = GoogleSSAIV3Manager.this.callbacks.iterator();
                                while (it.hasNext()) {
                                    ((VideoStreamPlayer.VideoStreamPlayerCallback) it.next()).onUserTextReceived(textInformationFrame.value);
                                }
                            }
                        } else if (entry instanceof EventMessage) {
                            byte[] messageData = ((EventMessage) entry).messageData;
                            Intrinsics.checkNotNullExpressionValue(messageData, "eventMessage.messageData");
                            String text = new String(messageData, java.nio.charset.StandardCharsets.UTF_8);
                            Iterator it2 = GoogleSSAIV3Manager.this.callbacks.iterator();
                            while (it2.hasNext()) {
                                ((VideoStreamPlayer.VideoStreamPlayerCallback) it2.next()).onUserTextReceived(text);
                            }
                        }
                    }
                }
            });
        }
        // Built last because it needs both the settings and the finished display container.
        ImaSdkFactory imaSdkFactory = this.sdkFactory;
        Context context2 = this.context;
        StreamDisplayContainer streamDisplayContainer2 = this.displayContainer;
        Checks.checkNotNull(streamDisplayContainer2);
        this.adsLoader = imaSdkFactory.createAdsLoader(context2, settings, streamDisplayContainer2);
    }

    /**
     * The result arrives later and asynchronously, through onAdsManagerLoaded and loadUrl, or
     * through onAdError.
     */
    public final void loadStream(VideoSource videoSource, Callback callback) {
        Intrinsics.checkNotNullParameter(videoSource, "vSource");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.currentSource = videoSource;
        FriendlyObstruction friendlyObstruction = null;
        Reference reference;
        // The view is held through a Reference; when the source has none, or the reference has
        // been cleared, no extra obstruction is registered.
        View view = (videoSource == null || (reference = videoSource.getObsView()) == null) ? null : (View) reference.get();
        if (view != null) {
            if (this.sdkFactory != null) {
                ImaSdkFactory imaSdkFactory = this.sdkFactory;
                VideoSource videoSource2 = this.currentSource;
                Reference obsView = videoSource2 != null ? videoSource2.getObsView() : null;
                View hiddenView = obsView != null ? (View) obsView.get() : null;
                Checks.checkNotNull(hiddenView);
                // Purpose 4 maps to NOT_VISIBLE in toPurpose, so the SDK treats this view as
                // hidden.
                friendlyObstruction = imaSdkFactory.createFriendlyObstruction(hiddenView, toPurpose(4), "Hidden view");
            }
            StreamDisplayContainer streamDisplayContainer = this.displayContainer;
            if (streamDisplayContainer != null) {
                Checks.checkNotNull(friendlyObstruction);
                streamDisplayContainer.registerFriendlyObstruction(friendlyObstruction);
            }
        }
        // Stored before the request so that loadUrl and onAdError can reach it once the SDK
        // answers.
        this.callback = callback;
        AdsLoader adsLoader = this.adsLoader;
        if (adsLoader != null) {
            adsLoader.addAdErrorListener(this);
        }
        AdsLoader adsLoader2 = this.adsLoader;
        if (adsLoader2 != null) {
            adsLoader2.addAdsLoadedListener(this);
        }
        AdsLoader adsLoader3 = this.adsLoader;
        if (adsLoader3 != null) {
            // The request is sent only while the loader exists; after release the loader is null,
            // and this call returns without requesting a stream.
            VideoSource videoSource3 = this.currentSource;
            Checks.checkNotNull(videoSource3);
            adsLoader3.requestStream(buildStreamRequest(videoSource3));
        }
    }

    /**
     * Builds a live stream request from the source's asset key, with null passed for the API key.
     */
    private final StreamRequest buildStreamRequest(VideoSource videoSource) {
        ImaSdkFactory imaSdkFactory = this.sdkFactory;
        String assetKey = videoSource.getAssetKey();
        Checks.checkNotNull(assetKey);
        StreamRequest streamRequest = imaSdkFactory.createLiveStreamRequest(assetKey, null);
        Intrinsics.checkNotNullExpressionValue(streamRequest, "sdkFactory.createLiveStr…istItem.assetKey!!, null)");
        // Only cust_params is forwarded, and only when it is a String; e.g. params
        // {cust_params="a=1", iu="x"} send just cust_params="a=1", and every other key is dropped.
        if (videoSource.getSsai().getAdTagParams().containsKey("cust_params")) {
            Object custParams = videoSource.getSsai().getAdTagParams().get("cust_params");
            if (custParams != null && (custParams instanceof String)) {
                streamRequest.setAdTagParameters(java.util.Collections.singletonMap("cust_params", (String) custParams));
            }
        }
        // The chosen stream format is set on the request.
        if (videoSource.getVideoType() == VideoType.HLS) {
            StreamRequest.StreamFormat streamFormat = StreamRequest.StreamFormat.HLS;
            streamRequest.setFormat(streamFormat);
        } else {
            // Any video type other than HLS, including unknown ones, is requested as DASH.
            StreamRequest.StreamFormat streamFormat2 = StreamRequest.StreamFormat.DASH;
            streamRequest.setFormat(streamFormat2);
        }
        return streamRequest;
    }

    /**
     * Adapter the SDK drives: it turns the SDK's load, pause, resume and seek calls into Callback
     * and ExoPlayer calls, and reports progress back.
     */
    private final VideoStreamPlayer createStreamPlayer() {
        return new VideoStreamPlayer() {
            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void loadUrl(String url, List<? extends HashMap<String, String>> subtitles) {
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(subtitles, "subtitles");
                GoogleSSAIV3Manager.log(4, "loadUrl", "");
                // The stitched stream URL reaches the player only through the Callback; if
                // loadStream has not run, the URL is not passed on.
                GoogleSSAIV3Manager.Callback callback = GoogleSSAIV3Manager.this.callback;
                if (callback != null) {
                    callback.onUrlLoaded(url);
                }
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void pause() {
                ExoPlayer exoPlayer;
                // Does nothing when there is no ExoPlayer.
                if (GoogleSSAIV3Manager.this.exoPlayer == null || (exoPlayer = GoogleSSAIV3Manager.this.exoPlayer) == null) {
                    return;
                }
                exoPlayer.pause();
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void resume() {
                ExoPlayer exoPlayer;
                if (GoogleSSAIV3Manager.this.exoPlayer == null || (exoPlayer = GoogleSSAIV3Manager.this.exoPlayer) == null) {
                    return;
                }
                exoPlayer.play();
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
                Intrinsics.checkNotNullParameter(videoStreamPlayerCallback, "videoStreamPlayerCallback");
                // Kept in a plain ArrayList, so adding the same callback twice makes it receive
                // each event twice, and remove takes away one copy.
                GoogleSSAIV3Manager.this.callbacks.add(videoStreamPlayerCallback);
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
                Intrinsics.checkNotNullParameter(videoStreamPlayerCallback, "videoStreamPlayerCallback");
                GoogleSSAIV3Manager.this.callbacks.remove(videoStreamPlayerCallback);
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void onAdBreakStarted() {
                GoogleSSAIV3Manager.log(4, "onAdBreakStarted", "");
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void onAdBreakEnded() {
                ExoPlayer exoPlayer;
                exoPlayer = GoogleSSAIV3Manager.this.exoPlayer;
                // Logs only when a player is present; nothing else happens at the end of a break.
                if (exoPlayer != null) {
                    GoogleSSAIV3Manager.log(4, "onAdBreakEnded", "");
                }
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void onAdPeriodStarted() {
                GoogleSSAIV3Manager.log(4, "onAdPeriodStarted", "");
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void onAdPeriodEnded() {
                GoogleSSAIV3Manager.log(4, "onAdPeriodEnded", "");
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public void seek(long positionMs) {
                ExoPlayer exoPlayer;
                GoogleSSAIV3Manager.log(4, "seek", "");
                exoPlayer = GoogleSSAIV3Manager.this.exoPlayer;
                if (exoPlayer != null) {
                    // Moves the player to the position the SDK asks for, in milliseconds.
                    exoPlayer.seekTo(positionMs);
                }
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public VideoProgressUpdate getContentProgress() {
                if (GoogleSSAIV3Manager.this.exoPlayer != null) {
                    // Time and duration come from the player view, not from the ExoPlayer,
                    // although the ExoPlayer decides which branch runs.
                    VideoProgressUpdate videoProgressUpdate = new VideoProgressUpdate(GoogleSSAIV3Manager.this.player.getCurrentTime(), GoogleSSAIV3Manager.this.player.getDuration());
                    return videoProgressUpdate;
                }
                VideoProgressUpdate videoProgressUpdate2 = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                Intrinsics.checkNotNullExpressionValue(videoProgressUpdate2, "{\n                    Vi…T_READY\n                }");
                return videoProgressUpdate2;
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public int getVolume() {
                // Always reports a fixed volume of 100, whatever the player's own volume is.
                return 100;
            }
        };
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public void onAdEvent(AdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, "adEvent");
        log(4, "onAdEvent", "event " + adEvent);
        // The mapper may return null, and events it does not map are never dispatched to the
        // player.
        AdEventData trackingEvent = AdEventMapper.map(adEvent, this.adViewProvider, this.retryOnError);
        if (trackingEvent != null) {
            this.player.dispatchEvent(trackingEvent.getName(), trackingEvent.getParams());
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public void onAdError(AdErrorEvent adErrorEvent) {
        Intrinsics.checkNotNullParameter(adErrorEvent, "adError");
        StringBuilder sb = new StringBuilder();
        sb.append(adErrorEvent);
        sb.append(" \\n ");
        Throwable error = adErrorEvent.getError();
        String stackTrace = null;
        log(4, "onAdError", sb.append(error != null ? error.getMessage() : null).append('\"').toString());
        // Each of errorCode, errorMessage and stackTrace is null when the event carries no error;
        // the map goes to the player as liveStreamAdLoadError before the Callback is told.
        HashMap hashMap = new HashMap();
        AdError error2 = adErrorEvent.getError();
        AdError.AdErrorCode errorCode = error2 != null ? error2.getErrorCode() : null;
        hashMap.put("errorCode", errorCode != null ? errorCode.name() : null);
        Throwable error3 = adErrorEvent.getError();
        hashMap.put("errorMessage", error3 != null ? error3.getLocalizedMessage() : null);
        AdError error4 = adErrorEvent.getError();
        if (error4 != null) {
            stackTrace = android.util.Log.getStackTraceString(error4);
        }
        hashMap.put("stackTrace", stackTrace);
        this.player.dispatchEvent("liveStreamAdLoadError", hashMap);
        Callback callback = this.callback;
        if (callback != null) {
            callback.onError();
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        Intrinsics.checkNotNullParameter(adsManagerLoadedEvent, "event");
        // SSAILoaded is dispatched with an empty map before the stream manager is set up.
        this.player.dispatchEvent("SSAILoaded", new HashMap());
        this.streamManager = adsManagerLoadedEvent.getStreamManager();
        StreamManager streamManager = this.streamManager;
        if (streamManager != null) {
            // Listeners are attached before init so that events raised during initialisation reach
            // this object.
            streamManager.addAdErrorListener(this);
            streamManager.addAdEventListener(this);
            streamManager.init();
        }
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Calling it twice is harmless: the null checks skip the loader and the stream manager once
     * they have been cleared.
     */
    public final void release() {
        this.active = false;
        AdsLoader adsLoader = this.adsLoader;
        if (adsLoader != null) {
            adsLoader.release();
        }
        this.adsLoader = null;
        StreamManager streamManager = this.streamManager;
        if (streamManager != null) {
            streamManager.destroy();
        }
        this.streamManager = null;
    }

    /**
     * Lets the owner report a pause to every callback the SDK registered, without going through
     * the adapter's pause.
     */
    public final void notifyPause() {
        Iterator<VideoStreamPlayer.VideoStreamPlayerCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((VideoStreamPlayer.VideoStreamPlayerCallback) it.next()).onPause();
        }
    }

    public final void notifyResume() {
        Iterator<VideoStreamPlayer.VideoStreamPlayerCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((VideoStreamPlayer.VideoStreamPlayerCallback) it.next()).onResume();
        }
    }

    /**
     * Logs under the fixed tag GoogleSSAIV3Manager with the method name and message joined by a
     * space; e.g. log(4, "seek", "") logs "seek ".
     */
    public static void log(int priority, String methodName, String message) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        LogProvider.getInstance().getLogger().log(priority, "GoogleSSAIV3Manager", methodName + ' ' + message);
    }

    /**
     * Maps a Media3 overlay purpose to the SDK's purpose: 1 to VIDEO_CONTROLS, 2 to CLOSE_AD, 4 to
     * NOT_VISIBLE, and 3 or any other value to OTHER.
     */
    public static FriendlyObstructionPurpose toPurpose(int purpose) {
        return purpose != 1 ? purpose != 2 ? purpose != 3 ? purpose != 4 ? FriendlyObstructionPurpose.OTHER : FriendlyObstructionPurpose.NOT_VISIBLE : FriendlyObstructionPurpose.OTHER : FriendlyObstructionPurpose.CLOSE_AD : FriendlyObstructionPurpose.VIDEO_CONTROLS;
    }
}
