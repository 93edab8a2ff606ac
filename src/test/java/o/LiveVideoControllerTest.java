/*
 * Tests how live-video query results reach the UI through LiveVideoController. Data with a link,
 * text and icon shows the entry and then ends loading. A blank icon or a query error only ends
 * loading. onLink opens only non-null links. Both collaborators append to one list, so each test
 * checks the exact order of the calls.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LiveVideoControllerTest {

    /**
     * A shared call log; JUnit creates a new test object for each test method, so every test
     * starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();

    private final LiveVideoController controller = new LiveVideoController(
            url -> calls.add("open " + url),
            new LiveVideoNotifier() {
                @Override
                public void show(String url, String text, String icon) {
                    calls.add("show " + url + " " + text + " " + icon);
                }

                @Override
                public void finishLoading() {
                    calls.add("done");
                }
            });

    /**
     * Builds query data where only the icon, text and url are set, and every other field is null
     * or false.
     */
    private static WatchAlneRenLiveQuery.Data live(String icon, String text, String url) {
        return new WatchAlneRenLiveQuery.Data(new WatchAlneRenLiveQuery.AlneRenVideoPlayerLive("VideoPlayerLink",
                icon, text, url, null, null, false, null, null, null, null, null), null);
    }

    @Test
    public void liveQueryWithLinkTextAndIconShowsTheEntryThenEndsLoading() {
        new LiveVideoDataHandler(controller).invoke(live("icon.png", "Watch live", "https://live"));
        // "done" comes after "show", so loading ends only after the entry has been shown.
        assertEquals(Arrays.asList("show https://live Watch live icon.png", "done"), calls);
    }

    @Test
    public void missingIconOrQueryErrorOnlyEndsLoadingAndNullLinkOpensNothing() {
        // An empty icon string counts as missing: there is no "show", only "done".
        new LiveVideoDataHandler(controller).invoke(live("", "Watch live", "https://live"));
        new LiveVideoErrorHandler(controller).invoke(new RuntimeException("offline"));
        // A null link is ignored, so the expected log holds a single "open" entry.
        controller.onLink(null);
        controller.onLink("https://live");
        assertEquals(Arrays.asList("done", "done", "open https://live"), calls);
    }
}
