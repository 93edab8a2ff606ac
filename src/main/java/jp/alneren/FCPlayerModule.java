/*
 * Exposes player-wide operations to JavaScript as the FCPlayerModule native module, apart from any
 * single player view. Most methods turn bridge maps into SDK types with ReadableMapParser and pass
 * them to the VideoPlayerSdk singleton. That covers precaching, ExoPlayer configuration, DRM
 * capability lookup and stopping playback. The advertising ID is fetched on a background thread
 * started in the constructor and stored in a field that getAdvertiserId reads. Results return to
 * JavaScript through promises.
 */
package jp.alneren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Map;

import internal.AnalyticsTracker;
import o.DrmCapability;
import internal.ReadableMapParser;
import internal.VideoPlayerSdk;

public final class FCPlayerModule extends ReactContextBaseJavaModule {

  /**
   * Keeps its initial value until the background lookup in the constructor stores an ID, and keeps
   * it for good if that lookup throws.
   */
  private String advertiserId = "";
  private final Context context;
  private DrmCapability infra;

  public FCPlayerModule(@NonNull ReactApplicationContext context) {
    super();
    this.context = context;

    // The lookup blocks, so it runs off the calling thread; any failure is only printed.
    new Thread(() -> {
      try {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        this.advertiserId = info.getId();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }).start();

  }

  @Override
  @NonNull
  public String getName() {
    return "FCPlayerModule";
  }


  @Override
  public boolean canOverrideExistingModule() {
    // Returning false stops this module from replacing an already registered module of the same
    // name.
    return false;
  }

  @ReactMethod
  public final void getDeviceId(final Promise promise) {
    // Reads the secure setting keyed "android_id" through the context's content resolver.
    promise.resolve(Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
  }

  @ReactMethod
  public final void setCastReceiverId(final String Str) {
    VideoPlayerSdk.getInstance();
  }

  @ReactMethod
  public final void getAdvertiserId(final Promise promise) {
    // Resolves with whatever the background lookup has stored so far, so an early call can receive
    // the initial value.
    promise.resolve(advertiserId);
  }

  @ReactMethod
  public final void initializeVideoModule(final boolean isDebug, final Promise promise) {

    // The debug flag is passed through, and the promise resolves true as soon as initialize
    // returns.
    VideoPlayerSdk.initialize(this.context, isDebug);
    promise.resolve(true);

  }

  @ReactMethod
  public final void preCacheVideos(final ReadableArray videos) throws MalformedURLException {
    ArrayList<VideoSource> arrayList = new ArrayList<>();
    int size = videos.size();

    // Sources keep their array order, and an empty array hands an empty list to the precacher.
    for (int i = 0; i < size; i++) {
      ReadableMap videoMap = videos.getMap(i);
      VideoSource videoSource = ReadableMapParser.toVideoSource(videoMap, context.getPackageName());
      arrayList.add(videoSource);
    }
    VideoPlayerSdk
        .getInstance().getPreCacher().cacheNext(arrayList);
  }

  @ReactMethod
  public final void getDRMInfo(final Promise promise) {
    // The capability is fetched on the first call and then reused for the module's lifetime.
    if (this.infra == null) {
      this.infra = VideoPlayerSdk.getInstance().getDrmInfo();
    }

    WritableMap drmInfo = new WritableNativeMap();

    DrmCapability capabilities = this.infra;
    // Both fields are sent as their toString forms.
    drmInfo.putString("drmType", capabilities.getDrmType().toString());
    capabilities = this.infra;
    drmInfo.putString("securityLevel", capabilities.getSecurityLevel().toString());

    promise.resolve(drmInfo);
  }

  public final void trackEvent(@NonNull String eventName, @NonNull Map<String, ?> properties) {
    VideoPlayerSdk.getInstance().getAnalytics();
    AnalyticsTracker.track(eventName, properties);
  }

  @ReactMethod
  public final void setExoPlayerConfig(ReadableMap readableMap) {
    ExoPlayerConfig playerConfig = ReadableMapParser.toExoPlayerConfig(readableMap);
    VideoPlayerSdk
        .getInstance().setExoPlayerConfig(playerConfig);

  }

  @ReactMethod
  public final void stopPlayback(ReadableMap videoSourceMap, Promise promise) throws MalformedURLException {
    // Parsing happens on the calling thread before the post, so a malformed source throws here
    // before anything is posted.
    VideoSource videoSource = ReadableMapParser.toVideoSource(videoSourceMap, this.context.getPackageName());
    // The stop call is posted to the main looper; the promise resolves once playback has stopped.
    new Handler(Looper.getMainLooper()).post(() -> {
      VideoPlayerSdk
              .getInstance().stopPlayback(videoSource, () -> promise.resolve("done"));
    });
  }
}
