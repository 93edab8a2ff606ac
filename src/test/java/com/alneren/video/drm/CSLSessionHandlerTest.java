/*
 * Exercises CSLSessionHandler's concurrent-stream session calls against a local MockWebServer
 * under /csl. Building a handler starts its work. Any session id already stored under
 * SESSION_ID_KEY in USER_SESSION_PREF is deleted first. The new session is then registered and
 * kept alive with PUT heartbeats, and endSession sends a DELETE. Three heartbeats answered with
 * 460 end the session with a DELETE and an onError event carrying INVALID_SESSION, while a dropped
 * connection lets the heartbeats go on. take reads the requests in order, and TestPlayerView
 * records the events dispatched to it.
 */
package com.alneren.video.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.models.PlayerType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.LayoutConfig;
import common.VideoSession;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// H6: the concurrent-stream limit, against a session server on this machine.
@RunWith(RobolectricTestRunner.class)
public class CSLSessionHandlerTest {
    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * siteType "app" is placed in the context params and must show up in the DELETE body; the
     * session details point the handler at the local server with the given id and ttl.
     */
    private VideoSource source(String sessionId, int ttl) {
        VideoSource source = new VideoSource();
        source.getContextParams().put("siteType", "app");
        source.setSessionDetails(new SessionDetails(server.url("/csl").toString(), sessionId, ttl));
        return source;
    }

    /**
     * Waits up to 10 seconds for the next request and fails, naming the expected method, if none
     * arrives. Every call uses the same path, so only the method and the JSON body tell the calls
     * apart.
     */
    private JSONObject take(String method) throws Exception {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(method + " not sent", request);
        assertEquals(method, request.getMethod());
        assertEquals("/csl/sessionmanagement/sessions/", request.getPath());
        return new JSONObject(request.getBody().readUtf8());
    }

    @Test
    public void deletesStaleSessionThenKeepsNewOneAlive() throws Exception {
        // commit writes the stale id "old" synchronously, so it is in place before the handler is
        // built and becomes the first thing deleted.
        context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE).edit()
                .putString("SESSION_ID_KEY", "old").commit();
        // One 200 each for the stale DELETE, the registering PUT and the final DELETE from
        // endSession.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(200));
        }
        CSLSessionHandler handler = new CSLSessionHandler("user1", source("new", 3), new TestPlayerView(context));

        JSONObject delete = take("DELETE");
        assertEquals("old", delete.getString("sessionId"));
        assertEquals("user1", delete.getString("userId"));
        assertEquals("app", delete.getString("siteType"));
        assertEquals("new", take("PUT").getString("sessionId"));
        // After registering, the handler's prefs hold "new" in place of "old", so the next handler
        // would delete this session.
        assertEquals("new", handler.getPrefs().getString("SESSION_ID_KEY", null));

        // endSession must delete the current session, not the stale one.
        handler.endSession();
        assertEquals("new", take("DELETE").getString("sessionId"));
    }

    @Test
    public void threeRejectedHeartbeatsEndTheSessionWithAnError() throws Exception {
        // Each of the three heartbeats gets a 460, and the fourth queued response, a 200, answers
        // the DELETE that follows them.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(460));
        }
        server.enqueue(new MockResponse().setResponseCode(200));
        TestPlayerView view = new TestPlayerView(context);
        // No reference is kept; the handler's heartbeats go on without further calls from the
        // test.
        new CSLSessionHandler("user2", source("s2", 0), view);

        for (int i = 0; i < 3; i++) {
            // Three PUTs in a row must come before the DELETE, so no earlier rejection ends the
            // session.
            take("PUT");
        }
        assertEquals("s2", take("DELETE").getString("sessionId"));
        // The error event reaches the view through the main looper, so the loop idles it every 20
        // ms for up to 5 seconds until an event arrives.
        long end = System.currentTimeMillis() + 5000;
        while (view.events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one event, onError, whose map carries errorCode INVALID_SESSION.
        assertEquals(1, view.events.size());
        assertEquals("onError", view.events.get(0));
        assertEquals("INVALID_SESSION", view.lastData.get("errorCode"));
    }

    @Test
    public void aDroppedHeartbeatDoesNotEndTheKeepAlive() throws Exception {
        // The first heartbeat's connection is cut after the request is read, so the handler sees a
        // network failure instead of a status code.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        server.enqueue(new MockResponse().setResponseCode(200));
        server.enqueue(new MockResponse().setResponseCode(200));
        CSLSessionHandler handler = new CSLSessionHandler("user3", source("s3", 3), new TestPlayerView(context));

        take("PUT");
        // A second PUT for s3 shows the keep-alive went on after the dropped call.
        assertEquals("s3", take("PUT").getString("sessionId"));
        handler.endSession();
        assertEquals("s3", take("DELETE").getString("sessionId"));
    }

    /**
     * A PlayerView whose only active method is dispatchEvent; every other override does nothing
     * and returns zero, false or null, so the handler can run without a real player.
     */
    static class TestPlayerView extends PlayerView {
        final List<String> events = new ArrayList<>();
        Map<String, Object> lastData;

        TestPlayerView(Context context) {
            super(context);
        }

        /**
         * events keeps every event name in order, while lastData keeps only the latest map, so the
         * errorCode check relies on onError being the only event.
         */
        @Override public void dispatchEvent(String event, Map<String, Object> map) {
            events.add(event);
            lastData = map;
        }

        @Override public void applyLayout(LayoutConfig layoutConfig) { }
        @Override public long getBufferedPosition() { return 0; }
        @Override public long getCurrentTime() { return 0; }
        @Override public VideoSource getCurrentVideoSource() { return null; }
        @Override public long getDuration() { return 0; }
        @Override public Map<String, Object> getMetadata() { return null; }
        @Override public Object getPlayer() { return null; }
        @Override public PlayerType getPlayerType() { return null; }
        @Override public long getPosition() { return 0; }
        @Override public float getVolume() { return 0; }
        @Override public boolean isBuffering() { return false; }
        @Override public boolean isMuted() { return false; }
        @Override public void selectIndex(int index) { }
        @Override public boolean isLive() { return false; }
        @Override public boolean isPlaying() { return false; }
        @Override public void loadVideoSource(VideoSource source) { }
        @Override public void enableAds() { }
        @Override public void disableAds() { }
        @Override public void resume() { }
        @Override public void release() { }
        @Override public void onPlaybackComplete() { }
        @Override public boolean isAdPlaying() { return false; }
        @Override public void pausePlayback() { }
        @Override public void play() { }
        @Override public void prepare() { }
        @Override public void reset() { }
        @Override public void seekTo(int msec) { }
        @Override public void setBitRateRange(int minBitrate, int maxBitrate) { }
        @Override public void setPlayBackRate(float factor) { }
        @Override public void setPositionRange(long startMs, long endMs) { }
        @Override public void setRepeatMode(int repeatMode) { }
        @Override public void setResizeMode(int resizeMode) { }
        @Override public void setScalingMode(int scalingMode) { }
        @Override public void setSelectedAudioTrack(String tackType, Object settings) { }
        @Override public void setSelectedTextTrack(String tackType, Object settings) { }
        @Override public void setSelectedVideoTrack(String tackType, Object settings) { }
        @Override public void setSource(VideoSource videoSource) { }
        @Override public void setTextTracks(ArrayList<Map<String, Object>> textTracks) { }
        @Override public void setVideoSession(VideoSession videoSession) { }
        @Override public void setVideoSource(VideoSource videoSource) { }
        @Override public void setVolume(float volume) { }
        @Override public void stop() { }
        @Override public void updateLayout(LayoutConfig layoutConfig) { }
        @Override public void onHostPause() { }
        @Override public void clear() { }
        @Override public void addEventListener(o.PlayerEventListener eventListener) { }
        @Override public void removeEventListener(o.PlayerEventListener eventListener) { }
        @Override public void updateBitRate(int bitRate) { }
    }
}
