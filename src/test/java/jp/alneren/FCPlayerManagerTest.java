/*
 * Drives the React Native video player view manager and its companion native module the way
 * JavaScript would, under Robolectric, against a MockWebServer that records every request as
 * method plus path. setUp clears process-wide static state by reflection, pauses frame callbacks,
 * starts the server, picks the manager and module out of the app's package list by their
 * registered names and initialises the module. Each test mounts a view through mount, then checks
 * the ExoPlayer, the events read back through js.next, the requests the server saw or the
 * analytics lines in the log. Checks on network traffic poll with requested, which keeps draining
 * the main looper while real time passes.
 */
package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.network.NetworkUtil;
import com.alneren.video.players.alneren.AlneRenExoPlayerView;
import com.alneren.video.players.alneren.AspectRatioFrameLayout;
import com.app.dream11.react.JsEvents;
import com.app.dream11.react.ShadowArguments;
import com.app.dream11.react.ShadowReactBridge;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.VideoSessionManager;
import internal.VideoPlayerSdk;
import jp.alneren.fancodeplayer.RNFCVideoPlayer;
import o.ReactPackageList;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

// H2-H7, H9: the player JavaScript mounts as <RNFCVideoPlayer>, driven through its props and commands.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowArguments.class, ShadowReactBridge.class}, instrumentedPackages = "com.facebook.react.bridge")
public class FCPlayerManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Tests read the events the player sends to JavaScript back by name through next.
    private final JsEvents js = new JsEvents(app);
    // Serves every stream a test points the player at; it is shut down after each test.
    private final MockWebServer server = new MockWebServer();
    // Requests in arrival order, for example "GET /live/master.m3u8"; the dispatcher adds to it on
    // the server's thread and requested reads it while polling.
    private final List<String> paths = new ArrayList<>();
    // Set in setUp only when a view manager with the matching name exists; otherwise it stays null
    // and mount fails.
    private FCPlayerManager manager;
    // Found the same way by name; if none matches, it stays null and setUp fails on
    // initializeVideoModule.
    private FCPlayerModule module;

    @Before
    public void setUp() throws Exception {
        // The SDK, the network monitor and the session manager are process-wide; each test starts them anew.
        reset(VideoPlayerSdk.class, "instance");
        reset(NetworkUtil.class, "instance");
        reset(VideoSessionManager.class, "currentSession");
        reset(VideoSessionManager.class, "activeSession");
        // The mounted player lays its children out again on every frame; frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Each request is recorded before it is answered, so even requests that never get a
        // response show up in paths.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getMethod() + " " + request.getPath());
                switch (request.getPath()) {
                    // A master playlist with one 800 kbps variant whose relative URI resolves to
                    // /live/720p/index.m3u8; that media playlist lists two 6-second segments,
                    // which resolve to /live/720p/seg0.ts and seg1.ts.
                    case "/live/master.m3u8":
                        return new MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\n720p/index.m3u8\n");
                    case "/live/720p/index.m3u8":
                        return new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nseg0.ts\n#EXTINF:6.0,\nseg1.ts\n");
                    // Paths under /csl/ get an empty 200; any other path, including the VOD and
                    // pre-cache URLs, is left without an answer, although its request is still
                    // recorded.
                    default:
                        // The stream-limit server answers; media stays loading, so no playback error interferes.
                        return request.getPath().startsWith("/csl/") ? new MockResponse()
                                : new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
                }
            }
        });
        server.start();
        // The package list is built with the JsEvents context, so the manager and module are the
        // instances the app registers, wired to the events the tests read.
        ReactPackageList appPackage = new ReactPackageList(ReactPackageList.APP_MODULES, ReactPackageList.APP_VIEW_MANAGERS);
        for (ViewManager<?, ?> viewManager : appPackage.createViewManagers(js)) {
            if ("RNFCVideoPlayer".equals(viewManager.getName())) {
                manager = (FCPlayerManager) viewManager;
            }
        }
        for (NativeModule nativeModule : appPackage.createNativeModules(js)) {
            if ("FCPlayerModule".equals(nativeModule.getName())) {
                module = (FCPlayerModule) nativeModule;
            }
        }
        // The resolve callback ignores its result and no reject callback is given, so setUp
        // neither waits for nor checks the outcome of initialisation.
        module.initializeVideoModule(false, new PromiseImpl(args -> { }, null));
    }

    @After
    public void tearDown() throws Exception {
        // Closes connections that were left open without an answer and frees the port for the next
        // test.
        server.shutdown();
    }

    // Sets a static field to null by reflection; the field must be declared on type itself,
    // because getDeclaredField does not search superclasses.
    private static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    // Mounts a player in the order JavaScript sets props: create the view, set its source, then
    // set onMount to true. Draining the main looper afterwards runs whatever the manager queued
    // there before the test looks at the view.
    private RNFCVideoPlayer mount(JavaOnlyMap source) throws Exception {
        RNFCVideoPlayer view = manager.createViewInstance(new ThemedReactContext(js, app));
        manager.setVideoSource(view, source);
        manager.setOnMount(view, true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    // Relies on the player view being the first child of the mounted view.
    private static AlneRenExoPlayerView playerView(RNFCVideoPlayer view) {
        return (AlneRenExoPlayerView) view.getChildAt(0);
    }

    // Polls for up to 10 s of wall-clock time, draining the main looper on each pass and sleeping
    // 20 ms between checks, because requests arrive on the server's thread. Matching is exact, so
    // a path that carries a query string has to be given with it. Returns false once the deadline
    // passes.
    private boolean requested(String request) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (paths.contains(request)) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    // Reads an instance field declared on type, which may be a superclass of the owner's class,
    // whatever its access.
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    // Returns the first AnalyticsTracker log message that begins with "Events: ", the event name
    // and a space. When none matches it returns an empty string, so the contains checks fail
    // instead of throwing.
    private static String tracked(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker")) {
            if (item.msg.startsWith("Events: " + event + " ")) {
                return item.msg;
            }
        }
        return "";
    }

    // A new map on each call, because tests add keys to it; its URL never gets an answer, so the
    // video stays loading.
    private JavaOnlyMap vod() {
        return JavaOnlyMap.of("videoId", "vod-1", "url", server.url("/vod/highlights.mp4").toString());
    }

    @Test
    public void javaScriptMountsAVideoThenSeeksChangesItsBitrateAndStopsIt() throws Exception {
        RNFCVideoPlayer view = mount(vod());
        AlneRenExoPlayerView playerView = playerView(view);
        ExoPlayer player = playerView.getPlayer();

        // Mounting alone loads the source URL and sets play-when-ready.
        assertEquals(Uri.parse(server.url("/vod/highlights.mp4").toString()), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
        assertNotNull(js.next("metadata_loaded"));
        assertNotNull(js.next("playerAttached"));

        // The seek argument is in seconds: 12.5 becomes a position of 12500 ms.
        manager.receiveCommand(view, FCPlayerManager.COMMAND_SEEK_TO, JavaOnlyArray.of(12.5));
        assertEquals(12500, player.getCurrentPosition());
        assertNotNull(js.next("seek_completed"));

        // Numbers from JavaScript arrive as doubles; the track controller reports them back as
        // whole bits per second.
        manager.receiveCommand(view, FCPlayerManager.COMMAND_BIT_RATE, JavaOnlyArray.of(800000.0));
        manager.receiveCommand(view, FCPlayerManager.COMMAND_MAX_BIT_RATE, JavaOnlyArray.of(1500000.0));
        assertEquals(800000, playerView.getTrackController().getBitRate());
        assertEquals(1500000, playerView.getTrackController().getMaxBitrate());

        // Stopping takes the source map, leaves the player idle and removes the player view from
        // the mounted view.
        manager.receiveCommand(view, FCPlayerManager.COMMAND_STOP_PLAYBACK, JavaOnlyArray.of(vod()));
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void aPlayerRemovedFromTheScreenReleasesItsVideo() throws Exception {
        RNFCVideoPlayer view = mount(vod());
        ExoPlayer player = playerView(view).getPlayer();

        // Dropping the view alone, with no stop command, has to release the player.
        manager.onDropViewInstance(view);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void aClearedResizeModeFitsTheVideoAgain() throws Exception {
        RNFCVideoPlayer view = mount(vod());
        // The aspect ratio layout is private to the player view, so it is read by reflection.
        AspectRatioFrameLayout layout = (AspectRatioFrameLayout) field(playerView(view), AlneRenExoPlayerView.class, "exoPlayerLayout");

        // "cover" sets mode 4; a null prop, which JavaScript sends when it clears the prop, has to
        // bring the mode back to 0.
        manager.setResizeMode(view, "cover");
        assertEquals(4, layout.getResizeMode());
        manager.setResizeMode(view, null);
        assertEquals(0, layout.getResizeMode());
    }

    @Test
    public void aLiveStreamPlaysTheSegmentsOfItsPlaylistWithinTheConfiguredLiveOffsets() throws Exception {
        // Settings made before mounting shape the player that mount creates; the offsets are in
        // milliseconds and reach the media item's live configuration unchanged.
        module.setExoPlayerConfig(JavaOnlyMap.of("minOffsetToLiveEdge", 4000, "maxOffsetToLiveEdge", 20000));
        RNFCVideoPlayer view = mount(JavaOnlyMap.of("videoId", "live-1", "url", server.url("/live/master.m3u8").toString(),
                "contextParams", JavaOnlyMap.of("contentType", "LIVE")));

        // Reaching the first segment shows that both playlists were fetched and parsed; on failure
        // the message lists every recorded request.
        assertTrue(paths.toString(), requested("GET /live/720p/seg0.ts"));
        // The master playlist has to be fetched before the variant it points to.
        assertTrue(paths.indexOf("GET /live/master.m3u8") < paths.indexOf("GET /live/720p/index.m3u8"));
        MediaItem.LiveConfiguration live = playerView(view).getPlayer().getCurrentMediaItem().liveConfiguration;
        assertEquals(4000, live.minOffsetMs);
        assertEquals(20000, live.maxOffsetMs);
    }
    @Test
    public void theModulesStopPlaybackAnswersOnceThePlayerHasStopped() throws Exception {
        RNFCVideoPlayer view = mount(vod());
        ExoPlayer player = playerView(view).getPlayer();
        List<Object> answers = new ArrayList<>();

        // args[0] is the value the promise resolves with.
        module.stopPlayback(vod(), new PromiseImpl(args -> answers.add(args[0]), null));
        // The promise does not resolve during the call itself; it resolves only once the queued
        // work on the main looper has run.
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("done"), answers);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void preCachingPassesOverASourceWithoutAUrlAndCachesTheNext() throws Exception {
        // The first entry has no url; pre-caching skips it and still fetches the second.
        module.preCacheVideos(JavaOnlyArray.of(JavaOnlyMap.of("videoId", "no-url"),
                JavaOnlyMap.of("videoId", "vod-2", "url", server.url("/v/2.mp4").toString())));

        assertTrue(paths.toString(), requested("GET /v/2.mp4"));
    }

    @Test
    public void aSessionWithAStreamLimitKeepsItAliveUntilItStops() throws Exception {
        JavaOnlyMap source = vod();
        // The first keep-alive goes a third of the ttl later, in real time: 1 s, well within requested's wait.
        source.putMap("session", JavaOnlyMap.of("baseUrl", server.url("/csl").toString(), "sessionId", "s-9", "ttl", 3));
        // The user and site parameters go along with the session so the stream-limit calls can be
        // made.
        source.putMap("contextParams", JavaOnlyMap.of("userId", "42", "siteType", "app"));
        RNFCVideoPlayer view = mount(source);

        // The keep-alive is a PUT on the sessions path; because matching is exact, it carries no
        // query string.
        assertTrue(paths.toString(), requested("PUT /csl/sessionmanagement/sessions/"));
        // Stopping the same source ends the session with a DELETE on the same path.
        manager.receiveCommand(view, FCPlayerManager.COMMAND_STOP_PLAYBACK, JavaOnlyArray.of(source));
        assertTrue(paths.toString(), requested("DELETE /csl/sessionmanagement/sessions/"));
    }

    @Test
    public void aDaiAssetKeyStartsServerSideAdsAroundTheContent() throws Exception {
        String content = server.url("/live/dai-content.mp4").toString();
        JavaOnlyMap source = JavaOnlyMap.of("videoId", "dai-1", "url", content, "ssai", JavaOnlyMap.of("enabled", true,
                "provider", "DAI", "extraData", JavaOnlyMap.of("assetKey", "ak-7", "sdkType", "IMA_DAI_EXTENSION")));
        RNFCVideoPlayer view = mount(source);

        // The player plays the source's server-side ad-insertion stream; the IMA stand-in plays its content.
        Uri uri = playerView(view).getCurrentVideoSource().getSsai().getSsaiUri();
        // The ad stream URI uses the ssai scheme and carries the asset key and the content URL as
        // query parameters; the content URL is then fetched from the server itself.
        assertEquals("ssai", uri.getScheme());
        assertEquals("ak-7", uri.getQueryParameter("assetKey"));
        assertEquals(content, uri.getQueryParameter("contentUrl"));
        assertTrue(paths.toString(), requested("GET /live/dai-content.mp4"));
    }

    @Test
    public void theSessionIsReportedToTheAnalyticsFromStartToEnd() throws Exception {
        // The config id set here appears in the analytics as exoPlayerConfigId.
        module.setExoPlayerConfig(JavaOnlyMap.of("configId", "cfg-7"));
        JavaOnlyMap source = vod();
        source.putMap("contextParams", JavaOnlyMap.of("userId", "42", "contentName", "Final over"));
        RNFCVideoPlayer view = mount(source);

        // Analytics events are read back from the log; the start event carries the context
        // parameters, the config id and a session id that begins with "android-".
        String started = tracked("videoSessionStarted");
        assertTrue(started, started.contains("contentName=Final over") && started.contains("exoPlayerConfigId=cfg-7"));
        assertTrue(started, started.contains("fcVideoSessionId=android-"));
        manager.receiveCommand(view, FCPlayerManager.COMMAND_STOP_PLAYBACK, JavaOnlyArray.of(source));
        // The end event also carries the content name, so the context reaches the session from
        // start to end.
        assertTrue(tracked("videoSessionEnd"), tracked("videoSessionEnd").contains("contentName=Final over"));
    }

    @Test
    public void aPlayerErrorWithoutACodeStillReachesJavaScript() throws Exception {
        RNFCVideoPlayer view = mount(vod());
        HashMap<String, Object> data = new HashMap<>();
        data.put("errorMessage", "stream gone");

        // The data has only a message and no error code; it has to be forwarded to JavaScript
        // regardless.
        playerView(view).dispatchEvent("onError", data);
        assertEquals("stream gone", js.next("onError").getString("errorMessage"));
    }

    @Test
    public void thePlayerSettingsFromJavaScriptShapeTheNextPlayer() throws Exception {
        // Buffer durations are given in milliseconds; the reels bitrate applies because the
        // source's contentType is REELS.
        module.setExoPlayerConfig(JavaOnlyMap.of("minBufferMs", 20000, "maxBufferMs", 40000, "bufferForPlaybackMs", 1000,
                "bufferForPlaybackAfterRebufferMs", 3000, "targetBufferBytes", 4194304, "initialBitRateReels", 700000));
        JavaOnlyMap source = vod();
        source.putMap("contextParams", JavaOnlyMap.of("contentType", "REELS"));
        AlneRenExoPlayerView playerView = playerView(mount(source));

        // The load control the player was built with is reached through the player
        // implementation's private fields.
        Object internal = field(playerView.getPlayer(), Class.forName("androidx.media3.exoplayer.ExoPlayerImpl"), "internalPlayer");
        Object loadControl = field(internal, internal.getClass(), "loadControl");
        Class<?> type = loadControl.getClass();
        // The load control keeps microseconds: 20000 ms becomes 20000000 µs, and each of the other
        // durations is scaled by 1000 the same way.
        assertEquals(20000000L, field(loadControl, type, "minBufferUs"));
        assertEquals(40000000L, field(loadControl, type, "maxBufferUs"));
        assertEquals(1000000L, field(loadControl, type, "bufferForPlaybackUs"));
        assertEquals(3000000L, field(loadControl, type, "bufferForPlaybackAfterRebufferUs"));
        // The byte target is kept as it was given.
        assertEquals(4194304, field(loadControl, type, "targetBufferBytesOverwrite"));
        Object meter = field(playerView, AlneRenExoPlayerView.class, "bandwidthMeter");
        // The meter starts from the configured reels bitrate as its first estimate.
        assertEquals(700000L, ((androidx.media3.exoplayer.upstream.BandwidthMeter) meter).getBitrateEstimate());
    }

    @Test
    public void playbackPausesWithAnErrorWhenTheNetworkGoesAndResumesWhenItComesBack() throws Exception {
        RNFCVideoPlayer view = mount(vod());
        ExoPlayer player = playerView(view).getPlayer();
        // The first registered network callback is taken to be the player's network monitor.
        ConnectivityManager.NetworkCallback network =
                shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().iterator().next();
        // One network instance is lost and later regained; the first onAvailable puts the monitor
        // into a connected state before the loss.
        Network wifi = ShadowNetwork.newInstance(1);
        network.onAvailable(wifi);
        shadowOf(Looper.getMainLooper()).idle();

        network.onLost(wifi);
        shadowOf(Looper.getMainLooper()).idle();
        // Losing the network pauses playback and sends a NO_INTERNET error to JavaScript.
        assertFalse(player.getPlayWhenReady());
        ReadableMap error = js.next("onError");
        assertEquals("NO_INTERNET", error.getString("errorType"));

        // When the network comes back, playback resumes without any call from JavaScript.
        network.onAvailable(wifi);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getPlayWhenReady());
    }
}
