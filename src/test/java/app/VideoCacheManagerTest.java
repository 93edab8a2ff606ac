/*
 * Checks VideoPlayerSdk's pre-cacher against a local MockWebServer. cacheNext downloads a listed
 * video in the background. After that, a cache-backed DataSource whose upstream can only read
 * files must still return the video's bytes, and the server must have been hit only once. A second
 * test checks that setting up the cache leaves the app's other files in its cache directory alone.
 * The server is started before and shut down after each test.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;

import org.robolectric.RuntimeEnvironment;

import com.alneren.video.base.VideoSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import internal.VideoPlayerSdk;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// H3: pre-caching a video from a CDN on this machine, then reading it back with the CDN gone.
@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void cachedVideoIsReadWithoutTheCdn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VideoPlayerSdk.initialize(context, true);
        byte[] video = "segment-bytes-0123456789".getBytes("UTF-8");
        // Only one response is queued, and the request count checked at the end proves nothing
        // else was fetched.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(video)));
        VideoSource first = new VideoSource();
        first.setUrl(server.url("/v/1.mp4").toString());
        ArrayList<VideoSource> list = new ArrayList<>();
        list.add(first);

        VideoCacheManager cacheManager = VideoPlayerSdk.getInstance().getPreCacher();
        // The download runs in the background, so the test first waits for the server to see the
        // request and then polls the cache.
        cacheManager.cacheNext(list);

        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        // A file upstream cannot open the http URL, so the bytes can only come from the cache.
        DataSource.Factory offline = cacheManager.createDataSourceFactory(new FileDataSource.Factory());
        byte[] read = null;
        long end = System.currentTimeMillis() + 10000;
        // Opening fails with IOException until the data is in the cache, so the read is retried
        // every 50 ms for up to 10 seconds; if it never succeeds, read stays null and the array
        // comparison fails.
        while (read == null && System.currentTimeMillis() < end) {
            DataSource source = offline.createDataSource();
            try {
                source.open(new DataSpec(Uri.parse(first.getUrl())));
                read = DataSourceUtil.readToEnd(source);
            } catch (IOException notYet) {
                Thread.sleep(50);
            } finally {
                // Each attempt's source is closed, whether the open succeeded or not.
                source.close();
            }
        }
        assertArrayEquals(video, read);
        // A count of 1 shows the read was served from the cache and not from a second download.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void theAppsOtherCachedFilesAreKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A file placed at the root of the app's cache directory before the SDK starts, to see
        // whether cache setup removes it.
        File crop = new File(context.getCacheDir(), "cropImage.png");
        Files.write(crop.toPath(), new byte[] {1, 2, 3});
        VideoPlayerSdk.initialize(context, true);

        // Opening a source through the cache sets the cache up first; then the file is read.
        DataSource source = VideoPlayerSdk.getInstance().getPreCacher()
                .createDataSourceFactory(new FileDataSource.Factory()).createDataSource();
        try {
            source.open(new DataSpec(Uri.fromFile(crop)));
        } catch (IOException gone) {
            // the file was deleted while the cache was set up
        } finally {
            source.close();
        }

        // The only requirement is that the file still exists; whether the read itself succeeded
        // does not matter.
        assertTrue(crop.exists());
    }
}
