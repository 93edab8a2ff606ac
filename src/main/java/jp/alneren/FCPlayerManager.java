/*
 * Registers the RNFCVideoPlayer native view with React Native and routes everything JavaScript
 * does to it. Props arrive through the @ReactProp setters, and most of them pass the value
 * straight on to the view. The videoSource prop is parsed into a VideoSource and starts the view's
 * session. Imperative calls reach receiveCommand through the integer IDs published in
 * getCommandsMap. Native events go back to JavaScript under the names in
 * getExportedCustomDirectEventTypeConstants. The application context kept at construction supplies
 * the package name for every source parse and is handed to each new view.
 */
package jp.alneren;

import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.util.ReactFindViewUtil;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.alneren.fancodeplayer.RNFCVideoPlayer;

import com.facebook.react.common.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import internal.ReadableMapParser;
import internal.VideoPlayerSdk;

public class FCPlayerManager extends SimpleViewManager<RNFCVideoPlayer> {
  private static final String TAG = "RNFCVideoPlayer";
  public static final String REACT_CLASS = "RNFCVideoPlayer";

  /**
   * Shared by every view this manager creates; its package name is passed to ReadableMapParser on
   * each parse, so sources from props and from commands are built the same way.
   */
  private ReactApplicationContext applicationContext;
  /**
   * These IDs must match the values published in getCommandsMap, because receiveCommand compares
   * against the constants; the value 10 is not assigned.
   */
  public static final int COMMAND_SEEK_TO = 1;
  public static final int COMMAND_SET_FULLSCREEN = 2;
  public static final int COMMAND_PLAY_VIDEO = 3;
  public static final int COMMAND_BIT_RATE = 4;
  public static final int SEEK_TO_LIVE = 5;
  public static final int COMMAND_CAST_CLICK = 6;
  public static final int COMMAND_DESTROY = 7;
  public static final int COMMAND_ANALYTICS_CONTEXT = 8;
  public static final int COMMAND_CLEAR_VIDEO_SESSION = 9;
  public static final int COMMAND_AD_CLICKED = 11;
  public static final int COMMAND_STOP_PLAYBACK = 12;
  public static final int COMMAND_MAX_BIT_RATE = 13;
  public static final int COMMAND_BIT_RATE_RANGE = 14;

  public FCPlayerManager(ReactApplicationContext context) {
    super();
    this.applicationContext = context;
  }

  @NonNull
  @Override
  public RNFCVideoPlayer createViewInstance(@NonNull ThemedReactContext reactContext) {
    VideoPlayerSdk
        .getInstance()
        .getLogger()
        .log(
            4,
            "FCPlayerManager",
            "createViewInstance");
    // Each view gets both its per-view themed context and the application context held by the
    // manager.
    return new RNFCVideoPlayer(reactContext, this.applicationContext);
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  public void onDropViewInstance(@NonNull RNFCVideoPlayer view) {
    super.onDropViewInstance(view);
    // This call runs after the base class has released the view, when the view is removed from
    // React: it stops the view's frame callback and lifecycle listener, then its session, which
    // releases its player.
    view.onInstanceDropped();
    view.onHostDestroy();
  }

  @Nullable
  @Override
  public Map<String, Integer> getCommandsMap() {
    // JavaScript dispatches commands by these string keys. Renaming a key changes the name
    // JavaScript must use, while changing a constant changes which receiveCommand branch runs.
    Map<String, Integer> map = new HashMap<>();

    map.put("seekTo", COMMAND_SEEK_TO);
    map.put("setFullscreen", COMMAND_SET_FULLSCREEN);
    map.put("playVideo", COMMAND_PLAY_VIDEO);
    map.put("setBitRate", COMMAND_BIT_RATE);
    map.put("setMaxBitRate", COMMAND_MAX_BIT_RATE);
    map.put("setBitrateRange", COMMAND_BIT_RATE_RANGE);
    map.put("seekToLive", SEEK_TO_LIVE);
    map.put("castClick", COMMAND_CAST_CLICK);
    map.put("destroy", COMMAND_DESTROY);
    map.put("updateAnalyticsContext", COMMAND_ANALYTICS_CONTEXT);
    map.put("clearAnalyticsVideoSession", COMMAND_CLEAR_VIDEO_SESSION);
    map.put("adClicked", COMMAND_AD_CLICKED);
    map.put("stopPlayback", COMMAND_STOP_PLAYBACK);

    return map;
  }

  @Override
  public void receiveCommand(
      @NonNull RNFCVideoPlayer root, int commandId, @androidx.annotation.Nullable ReadableArray args) {
    // Kotlin's checkNotNull throws NullPointerException, so a command sent with no argument array
    // fails here before any branch runs.
    Intrinsics.checkNotNull(root);
    Intrinsics.checkNotNull(args);

    // Seek position arrives in seconds
    if (commandId == COMMAND_SEEK_TO) {
      // The value is multiplied by 1000 and truncated toward zero: 12.75 s becomes 12750 ms and
      // 0.0009 s becomes 0. Values beyond about 24.8 days saturate at Integer.MAX_VALUE in the
      // cast.
      root.setSeek((int) (args.getDouble(0) * DateUtils.SECOND_IN_MILLIS));
    }

    // Arguments are positional: index 0 is the play flag and index 1 the source map, parsed the
    // same way as the videoSource prop.
    if (commandId == COMMAND_PLAY_VIDEO) {

      VideoSource source = ReadableMapParser.toVideoSource(args.getMap(1), applicationContext.getPackageName());

      playVideo(root, args.getBoolean(0), source);
    }

    if (commandId == COMMAND_BIT_RATE) {
      // Fractional rates are truncated, e.g. 1500000.9 becomes 1500000.
      root.setBitRate((int) args.getDouble(0));
    }
    // The seekToLive command seeks the session to its live edge (FCVideoPlayer.pausePlayback).
    if (commandId == SEEK_TO_LIVE) {
      root.pausePlayback();
    }

    if (commandId == COMMAND_ANALYTICS_CONTEXT) {
      ReadableMap analyticContext = args.getMap(0);
      // The JavaScript object is converted to a plain HashMap, so the view receives ordinary Java
      // values rather than the bridge map.
      HashMap<String, Object> analyticsContextHm = analyticContext.toHashMap();
      root.addContextData(analyticsContextHm);
    }

    if (commandId == COMMAND_CLEAR_VIDEO_SESSION) {
      VideoSource source = ReadableMapParser.toVideoSource(args.getMap(0), applicationContext.getPackageName());
      // This is a static call that acts on the given source, not on the root view that received
      // the command.
      RNFCVideoPlayer.clearAnalyticsVideoSession(source);
    }

    if (commandId == COMMAND_STOP_PLAYBACK){
      VideoSource source = ReadableMapParser.toVideoSource(args.getMap(0),
              applicationContext.getPackageName());
      // Argument 0 is parsed as a full source before it is attached to the view.
      root.attachVideoSource(source);
    }

    // Only these last two checks are chained with else. Because every ID is distinct, at most one
    // branch runs per command anyway.
    if (commandId == COMMAND_MAX_BIT_RATE) {
      // A lower bound of 0 leaves only a cap, the same range the maxBitRate prop sets.
      root.setBitRange(0, (int) args.getDouble(0));
    }

    else if (commandId == COMMAND_BIT_RATE_RANGE) {
      // Index 0 is the minimum and index 1 the maximum, and both are truncated to int.
      root.setBitRange((int) args.getDouble(0), (int) args.getDouble(1));
    }

  }

  @ReactProp(name = "videoSource")
  public void setVideoSource(RNFCVideoPlayer view, ReadableMap videoSource) throws MalformedURLException {
    // Parsing runs first so that the listener below can capture the source it will update.
    VideoSource source = ReadableMapParser.toVideoSource(videoSource, applicationContext.getPackageName());

    // Hand the view with the given nativeID to the source once it is found
    if (videoSource.hasKey("obsView")) {
      String nativeID = videoSource.getMap("obsView").getString("nativeID");

      Set<String> ids = new HashSet<>();
      ids.add(nativeID);

      // The listener is registered and the session is started without waiting, so the view may be
      // matched before or after startVideoSession runs. The source holds only a weak reference,
      // which does not keep that view alive.
      ReactFindViewUtil.addViewsListener(
              (view1, id) -> {
                if (id.equals(nativeID)) {
                  source.setObsView(new WeakReference<View>(view1));
                }
              },
              ids
      );
    }

    view.startVideoSession(source);
  }


  private void readableMapInSource(VideoSource source, ReadableMap videoSource, String property) {
    // Copies one string-valued key into the source's extra params only when the key is present; an
    // absent key leaves the params unchanged.
    if (videoSource.hasKey(property)) {
      source.getExtraParams().put(property, videoSource.getString(property));
    }
  }

  @ReactProp(name = "videoToken")
  public void setVideoToken(RNFCVideoPlayer view, String videoToken) {
    view.setVideoToken(videoToken);
  }

  @ReactProp(name = "autoPlay")
  public void setAutoPlay(RNFCVideoPlayer view, boolean autoPlay) {
    view.setAutoPlay(autoPlay);
  }

  @ReactProp(name = "disableDefaultControl")
  public void setDefaultControlDisabled(RNFCVideoPlayer view, boolean disableDefaultControl) {
  }

  @ReactProp(name = "fullscreen")
  public void setFullscreen(RNFCVideoPlayer view, boolean fullscreen) {
  }

  @ReactProp(name = "volume")
  public void setVolume(RNFCVideoPlayer view, float volume) {
    view.setVolume(volume);
  }

  @ReactProp(name = "maxBitRate")
  public void setMaxBitRate(RNFCVideoPlayer view, float maxBitRate) {
    // The float is truncated and paired with a floor of 0, the same range the setMaxBitRate
    // command sets.
    view.setBitRange(0, (int) maxBitRate);
  }

  @ReactProp(name = "playbackRate")
  public void setPlaybackRate(RNFCVideoPlayer view, float playbackRate) {
    view.setPlaybackRate(playbackRate);
  }

  @ReactProp(name = "isDebug")
  public void setIsDebug(RNFCVideoPlayer view, boolean isDebug) {
  }

  @ReactProp(name = "playerId")
  public void setPlayerId(RNFCVideoPlayer view, String playerId) {
  }

  @ReactProp(name = "onMount")
  public void setOnMount(RNFCVideoPlayer view, boolean onMount) {
    // Only true triggers mounting; setting the prop to false leaves the view as it is.
    if (onMount) {
      view.mountPlayerView();
    }
  }

  @ReactProp(name = "playerLRULimit")
  public void setPlayerLRULimit(FCVideoPlayer fcVideoPlayer, float aFloat) {
  }

  @ReactProp(name = "resizeMode")
  public void setResizeMode(RNFCVideoPlayer view, String resizeMode) {
    // A cleared resizeMode prop arrives as null and is treated as "contain".
    switch (resizeMode == null ? "contain" : resizeMode) {
      case  "cover": {
        view.setResizeMode(4); // zoom
        view.setScalingMode(2); // scale to fit with cropping
      } break;

      case "fill": {
        view.setResizeMode(3); // fill
        view.setScalingMode(1); // scale to fit
      } break;

      case "contain":
      // Any other string, e.g. "stretch", lands here and gets the same fit mode as "contain".
      default: {
        view.setResizeMode(0); // fit
        view.setScalingMode(1); // scale to fit
      } break;
    }
  }

  /**
   * The playVideo command uses this. The flag and the source are passed together, so a false flag
   * still carries the source to the view.
   */
  public void playVideo(RNFCVideoPlayer videoviewInstance, boolean isPlay, VideoSource videoSource) {
    VideoPlayerSdk
        .getInstance()
        .getLogger()
        .log(
            4,
            "RNFCVideoPlayer",
            "playVideo " + isPlay);
    videoviewInstance.setPlay(isPlay, videoSource);
  }

  //Events
  @Nullable
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    // Keys are the event names the view emits, and each registrationName is the JavaScript
    // callback prop that receives the event; for example, a "progress" event calls onProgress.
    Map<String, Object> map = new HashMap<>();

    map.put("playerAttached", MapBuilder.of("registrationName", "onPlayerAttached"));
    map.put("playerDetached", MapBuilder.of("registrationName", "onPlayerDetached"));
    map.put("ready", MapBuilder.of("registrationName", "onReady"));
    map.put("metadata_loaded", MapBuilder.of("registrationName", "onMetadataLoaded"));
    map.put("play", MapBuilder.of("registrationName", "onPlay"));
    map.put("pause", MapBuilder.of("registrationName", "onPause"));
    map.put("end", MapBuilder.of("registrationName", "onEnd"));
    map.put("progress", MapBuilder.of("registrationName", "onProgress"));
    map.put("change_duration", MapBuilder.of("registrationName", "onChangeDuration"));
    map.put("update_buffer_progress", MapBuilder.of("registrationName", "onUpdateBufferProgress"));
    map.put("buffering_started", MapBuilder.of("registrationName", "onBufferingStarted"));
    map.put("buffering_completed", MapBuilder.of("registrationName", "onBufferingCompleted"));
    map.put("event_before_enter_fullscreen", MapBuilder.of("registrationName", "onBeforeEnterFullscreen"));
    map.put("event_before_exit_fullscreen", MapBuilder.of("registrationName", "onBeforeExitFullscreen"));
    map.put("event_enter_fullscreen", MapBuilder.of("registrationName", "onEnterFullscreen"));
    map.put("event_exit_fullscreen", MapBuilder.of("registrationName", "onExitFullscreen"));
    // This key is already in callback form, so it maps to itself.
    map.put("onError", MapBuilder.of("registrationName", "onError"));
    map.put("event_network_connectivity_changed", MapBuilder.of("registrationName", "onNetworkConnectivityChange"));
    map.put("event_live_button_clicked", MapBuilder.of("registrationName", "onLiveSelection"));
    map.put("event_watched_time", MapBuilder.of("registrationName", "onWatchedTime"));
    map.put("event_rewind_button_clicked", MapBuilder.of("registrationName", "onRewind"));
    map.put("seek_completed", MapBuilder.of("registrationName", "onSeekCompleted"));
    map.put("videoInfoKnown", MapBuilder.of("registrationName", "onVideoInfoKnown"));

    //ADS EVENT
    map.put("adBreakStarted", MapBuilder.of("registrationName", "onAdBreakStart"));
    map.put("adBreakEnded", MapBuilder.of("registrationName", "onAdBreakEnd"));
    map.put("adStarted", MapBuilder.of("registrationName", "onAdStart"));
    map.put("adEnded", MapBuilder.of("registrationName", "onAdEnd"));
    map.put("adAnalyticsUpdate", MapBuilder.of("registrationName", "onAdAnalyticsUpdate"));
    map.put("adTrackingEvent", MapBuilder.of("registrationName", "onAdTrackingEvent"));
    map.put("onTrackSelected", MapBuilder.of("registrationName", "onTrackSelected"));
    map.put("onCuePointsChanged", MapBuilder.of("registrationName", "onCuePointsChanged"));
    map.put("adSkipped", MapBuilder.of("registrationName", "onAdSkipped"));
    map.put("adTapped", MapBuilder.of("registrationName", "onAdTapped"));

    return map;
  }
}
