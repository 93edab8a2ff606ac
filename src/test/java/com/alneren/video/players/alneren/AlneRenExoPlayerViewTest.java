/*
 * Drives the player view under Robolectric, recording every event it dispatches into a list, with
 * its sources pointed at URLs of a local MockWebServer on which nothing is enqueued. Each test
 * prepares the view, hands it one or more video sources, then idles the main looper (and, for
 * sources with client-side ads, the player's playback looper too) so that posted work runs before
 * the assertions. The tests check the ExoPlayer's current media item and state, and the order and
 * data of the recorded event types. setUp initialises the SDK and starts the server before
 * building the view; tearDown releases the view and then stops the server.
 */
package com.alneren.video.players.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.base.CSAI;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.VideoEvent;
import internal.VideoPlayerSdk;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AlneRenExoPlayerViewTest {
    /**
     * Sources and ad tags are built from this server's URLs; no response is ever enqueued on it.
     */
    private MockWebServer cdn;
    private AlneRenExoPlayerView view;
    /**
     * Every event the view dispatches, in dispatch order, filled by the listener that setUp adds.
     */
    private final List<VideoEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // SoLoader is switched to its test mode before the SDK is initialised and the view is
        // built.
        SoLoader.setInTestMode();
        Application app = RuntimeEnvironment.getApplication();
        VideoPlayerSdk.initialize(app, false);
        cdn = new MockWebServer();
        cdn.start();
        view = new AlneRenExoPlayerView(app);
        // The listener is added before any test step, so every event from prepare() onward lands
        // in events.
        view.addEventListener(events::add);
    }

    @After
    public void tearDown() throws Exception {
        view.release();
        cdn.shutdown();
    }

    /**
     * Maps the recorded events to their type strings in the same order, so an index found in this
     * list picks the matching event from events.
     */
    private List<String> types() {
        List<String> types = new ArrayList<>();
        for (VideoEvent event : events) {
            types.add(event.getType());
        }
        return types;
    }

    @Test
    public void aVideoSourcePreparesTheExoPlayerOnItsUrl() throws Exception {
        String url = cdn.url("/vod/match-highlights.mp4").toString();
        VideoSource source = new VideoSource();
        source.setUrl(url);

        // prepare() comes before setVideoSource; the looper idle then runs the main-thread work
        // that the source change posted.
        view.prepare();
        view.setVideoSource(source);
        shadowOf(Looper.getMainLooper()).idle();

        ExoPlayer player = view.getPlayer();
        // BUFFERING shows the player has been prepared on the item and is loading it; the test
        // never waits for any bytes.
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        assertNotNull(player.getCurrentMediaItem());
        assertEquals(Uri.parse(url), player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(source, view.getCurrentVideoSource());
        assertTrue(types().contains("didSetVideo"));
        assertTrue(types().contains("video_loaded"));
        // The video_loaded event carries the source object itself under videoSource, the same one
        // the view reports as current.
        assertEquals(source, events.get(types().indexOf("video_loaded")).getParam("videoSource"));
    }

    @Test
    public void aPlayerErrorIsRetriedOnceUntilPlaybackStartsAgain() {
        PlaybackException behindLiveWindow =
                new PlaybackException("behind", null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW);

        // The first behind-live-window error is retried by the view and reports nothing.
        view.onPlayerError(behindLiveWindow);
        assertTrue(events.isEmpty());

        // A second one before playback has started again is reported as onError, with the
        // exception's code name as errorCode and AUTO_RETRY as retryType.
        view.onPlayerError(behindLiveWindow);
        assertEquals(List.of("onError"), types());
        Map<String, Object> data = events.get(0).getData();
        assertEquals("ERROR_CODE_BEHIND_LIVE_WINDOW", data.get("errorCode"));
        assertEquals("AUTO_RETRY", data.get("retryType"));

        // Dispatching play re-arms the retry, so the next behind-live-window error is again silent
        // and only the play event is added.
        view.dispatchEvent("play", new HashMap<>());
        view.onPlayerError(behindLiveWindow);
        assertEquals(List.of("onError", "play"), types());

        // A file-not-found error is not retried: it is reported at once with retryType NONE.
        view.onPlayerError(new PlaybackException("gone", null, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND));
        assertEquals(List.of("onError", "play", "onError"), types());
        assertEquals("NONE", events.get(2).getData().get("retryType"));
    }

    @Test
    public void aClientSideAdThatCannotLoadIsReportedAndTheContentStillPlays() throws Exception {
        String url = cdn.url("/vod/innings-break.mp4").toString();
        String adTag = cdn.url("/ads/preroll.xml").toString();
        // A source with a title, an empty SSAI and a CSAI that carries the ad tag URL; the other
        // arguments stay null, zero or false.
        VideoSource source = new VideoSource(new HashMap<>(), new HashMap<>(), null, null, "Innings break", null, null,
                null, null, new SSAI(), new CSAI(true, adTag, "google", false), "HTTP/1.1", null,
                PlayerType.ALNEREN, new URL(url), VideoType.UNKNOWN, 0, null, false, null);

        view.prepare();
        view.setVideoSource(source);
        shadowOf(Looper.getMainLooper()).idle();
        // The player's own thread prepares the ads source, which then posts the ads loader's start to the main thread.
        shadowOf(view.getPlayer().getPlaybackLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        ExoPlayer player = view.getPlayer();
        // The ad tag goes into the content item's ads configuration rather than into a separate
        // item.
        assertEquals(Uri.parse(adTag), player.getCurrentMediaItem().localConfiguration.adsConfiguration.adTagUri);
        assertTrue(types().contains("liveStreamAdLoadError"));
        Map<String, Object> error = events.get(types().indexOf("liveStreamAdLoadError")).getData();
        // The failed ad request surfaces as liveStreamAdLoadError with errorCode
        // FAILED_TO_REQUEST_ADS.
        assertEquals("FAILED_TO_REQUEST_ADS", error.get("errorCode"));
        // The content keeps loading after the ad failure: the player is still buffering the item.
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
    }

    @Test
    public void aClientSideAdIsRequestedAgainWhenTheSameSourceIsPlayedAgain() throws Exception {
        String url = cdn.url("/vod/super-over.mp4").toString();
        String adTag = cdn.url("/ads/preroll.xml").toString();
        VideoSource source = new VideoSource(new HashMap<>(), new HashMap<>(), null, null, "Super over", null, null,
                null, null, new SSAI(), new CSAI(true, adTag, "google", false), "HTTP/1.1", null,
                PlayerType.ALNEREN, new URL(url), VideoType.UNKNOWN, 0, null, false, null);

        view.prepare();
        // The same VideoSource instance is set twice, each time draining both loopers as in the
        // previous test before the next round.
        for (int play = 0; play < 2; play++) {
            view.setVideoSource(source);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(view.getPlayer().getPlaybackLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // each play asks the ad server for the pre-roll, which fails here
        assertEquals(2, types().stream().filter("liveStreamAdLoadError"::equals).count());
    }

    @Test
    public void theLiveStreamsAdsStopWhenAnotherVideoIsSet() throws Exception {
        Map<String, Object> live = new HashMap<>();
        // The second map of the source carries contentType LIVE.
        live.put("contentType", "LIVE");
        // An HLS source with SSAI turned on, using the DAI tag from SSAI's companion and the IMA
        // DAI core SDK type, and with CSAI turned off.
        VideoSource match = new VideoSource(new HashMap<>(), live, "final-feed", null, "Final", null, null, null, null,
                new SSAI(true, SSAI.Companion.getDaiTag(), "", "", null, null, DAISDKType.IMA_DAI_CORE, true, new HashMap<>()),
                new CSAI(false, null, null, false, 15), "HTTP/1.1", null, PlayerType.ALNEREN, new URL(cdn.url("/live/final.m3u8").toString()),
                VideoType.HLS, 0, null, false, null);
        String url = cdn.url("/vod/toss.mp4").toString();
        VideoSource toss = new VideoSource();
        toss.setUrl(url);

        view.prepare();
        // Both sources are set before the looper is idled, so the live source's posted work runs
        // only after the switch to the on-demand video.
        view.setVideoSource(match);
        view.setVideoSource(toss);
        shadowOf(Looper.getMainLooper()).idle();

        // the live stream's ad request, left behind, reports nothing into the next video
        assertFalse(types().contains("liveStreamAdLoadError"));
        // The on-demand URL is the current item, so the switch took effect.
        assertEquals(Uri.parse(url), view.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }
}
