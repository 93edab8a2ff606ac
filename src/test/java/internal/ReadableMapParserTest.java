/*
 * Passes ReadableMapParser.toVideoSource maps shaped like the ones JavaScript sends, and checks
 * the VideoSource it builds from them. The first map fills every section: DRM, session,
 * server-side ads, request headers and context params. The second has a session without a ttl; the
 * parser still returns a source, but one with no session details.
 */
package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The video source JavaScript hands to "FCPlayerModule" (preCacheVideos, stopPlayback) and the player.
@RunWith(RobolectricTestRunner.class)
public class ReadableMapParserTest {

    @Test
    public void readsTheSourceJavaScriptSends() throws Exception {
        // JavaOnlyMap.of takes alternating keys and values, and the nested maps play the role of
        // nested JavaScript objects.
        JavaOnlyMap map = JavaOnlyMap.of(
                "videoId", "v1",
                "url", "https://cdn.example/live/master.m3u8?t=1",
                "drm", JavaOnlyMap.of("licenceUrl", "https://lic.example/wv", "provider", "widevine"),
                "session", JavaOnlyMap.of("baseUrl", "https://csl.example", "sessionId", "s1", "ttl", 30),
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "OTHER"),
                "requestHeaders", JavaOnlyMap.of("x-token", "abc", "x-count", 3));
        // putMap adds contextParams after the map is built, with LIVE as its contentType.
        map.putMap("contextParams", JavaOnlyMap.of("contentType", "LIVE"));

        VideoSource source = ReadableMapParser.toVideoSource(map, "com.example.app");

        assertEquals("v1", source.getVideoId());
        // The url's path ends in .m3u8, with a query string after it, and the type is still
        // expected to come out as HLS.
        assertEquals(VideoType.HLS, source.getVideoType());
        assertTrue(source.isLiveContent());
        assertEquals("WIDEVINEhttps://lic.example/wv", source.getDrmDetails().getKey());
        assertEquals(30, source.getSessionDetails().getTtl());
        assertEquals("OTHER", source.getSsai().getProvider());
        assertTrue(source.getSsai().isAdUIEnabled());
        // SSAI is enabled with provider OTHER, but the map gives it no extra data, and no SSAI uri
        // is set.
        assertFalse(source.getSsai().hasSsaiUri());
        assertEquals("abc", source.getRequestHeaders().get("x-token"));
        // Only string header values are kept. "x-count" was sent as the number 3 and is absent
        // from the result.
        assertNull(source.getRequestHeaders().get("x-count"));
        // HTTP/1.1 is the protocol that comes out when the map names none.
        assertEquals("HTTP/1.1", source.getNetworkProtocol());
        // The package name passed as the second argument ends up as the "app_name" extra
        // parameter.
        assertEquals("com.example.app", source.getExtraParams().get("app_name"));
        assertTrue(source.isStreamable());
    }

    @Test
    public void aSessionWithoutTtlStillGivesTheSource() throws Exception {
        JavaOnlyMap map = JavaOnlyMap.of(
                "videoId", "v2",
                "url", "https://cdn.example/vod/clip.m3u8",
                "session", JavaOnlyMap.of("baseUrl", "https://csl.example", "sessionId", "s2"));

        VideoSource source = ReadableMapParser.toVideoSource(map, "com.example.app");

        assertEquals("v2", source.getVideoId());
        // Without a ttl the whole session is dropped instead of the call failing, and the source
        // remains streamable.
        assertNull(source.getSessionDetails());
        assertTrue(source.isStreamable());
    }
}
