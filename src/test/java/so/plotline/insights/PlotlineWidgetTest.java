/*
 * Tests the widget view against a MockWebServer whose dispatcher reads the element id in each
 * widget fetch body. For stories ids it returns a story widget, and for home_banner and
 * plain_banner an inline layout; it also serves /values for the layout's remote properties. Each
 * test builds an activity, sets the element id and waits for the content. It then drains requests
 * until the save-action or attribute calls it expects. Real view animations are switched on in
 * setup and off in teardown.
 */
package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.plotline.insights.PlotlineSurveyTest.await;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import o.R;
import o.StoriesDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import so.plotline.insights.FlowViews.Stories.StoriesRecyclerView;
import so.plotline.insights.Network.InsightsClient;

/** Plotline widgets of the stand-in Plotline server: a story widget (I5) and an inline widget (J2). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlotlineWidgetTest {
    /**
     * Story s1 has two slides of 4000 ms, the first with a CALLBACK button for ANDROID, and s2 has
     * one slide; the first test walks s1a, s1b, then s2.
     */
    private static final String STORIES = "{\"data\":{\"type\":\"STORIES\",\"campaignId\":\"c1\",\"clientElementId\":\"home_stories\","
            + "\"stories\":{\"enabled\":true,\"style\":{\"padding\":[4,8,4,8]},\"stories\":["
            + "{\"storyId\":\"s1\",\"storyTitle\":\"Match day\",\"thumbnailImg\":\"\",\"userFilters\":[],\"slidesData\":["
            + "{\"slideId\":\"s1a\",\"content\":\"\",\"duration\":4000,\"component\":{\"type\":\"BUTTON\",\"text\":\"Join\","
            + "\"action\":{\"type\":\"CALLBACK\",\"value\":\"{}\",\"target\":\"join\",\"platform\":\"ANDROID\"}}},"
            + "{\"slideId\":\"s1b\",\"content\":\"\",\"duration\":4000}]},"
            + "{\"storyId\":\"s2\",\"storyTitle\":\"Top picks\",\"thumbnailImg\":\"\",\"userFilters\":[],\"slidesData\":["
            + "{\"slideId\":\"s2a\",\"content\":\"\"}]}]}}}";

    /**
     * The %s in urls is filled with this server's /values address. The text "Hi {{ user.name }}"
     * is expected to show as "Hi Ravi" from /values, not with the "Asha" of properties. The
     * button's IDENTIFY_USER action is expected to register team red.
     */
    private static final String INLINE = "{\"data\":{\"type\":\"DEFAULT\",\"campaignId\":\"c2\",\"payload\":{"
            + "\"elementId\":\"home_banner\",\"templateId\":\"t1\",\"properties\":{\"name\":\"Asha\"},\"urls\":[\"%s\"],"
            + "\"layout\":{\"type\":\"CONTAINER\",\"clickAction\":{},\"children\":["
            + "{\"type\":\"TEXT\",\"content\":\"Hi {{ user.name }}\"},"
            + "{\"type\":\"BUTTON\",\"content\":\"Pick a team\",\"clickAction\":{\"eventName\":\"b1\","
            + "\"eventParam\":\"IDENTIFY_USER\",\"eventValue\":\"{\\\"team\\\":\\\"red\\\"}\",\"eventExtra\":\"ANDROID\"}}]}}}}";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Answers the layout's url with the name Ravi.
                if ("/values".equals(request.getPath())) return new MockResponse().setBody("{\"name\":\"Ravi\"}");
                // Save-action, attribute register and every other non-fetch path get an empty JSON
                // object.
                if (!"/sdk/widget/fetch".equals(request.getPath())) return new MockResponse().setBody("{}");
                // clone() reads a copy of the body buffer, so the recorded body is still unread
                // when nextRequest parses it later.
                String body = request.getBody().clone().readUtf8();
                // plain_banner: the inline layout with no clickAction on its container
                String inline = body.contains("plain_banner") ? INLINE.replace("\"clickAction\":{},", "").replace("home_banner", "plain_banner").replace("c2", "c3")
                        : body.contains("home_banner") ? INLINE : null;
                // bare_stories: the story (its own id, as positions are kept) redirects and names no platform
                String stories = body.contains("bare_stories") ? STORIES.replace("home_stories", "bare_stories").replace("\"s1\"", "\"s3\"")
                        .replace("CALLBACK", "REDIRECT").replace(",\"platform\":\"ANDROID\"", "") : STORIES;
                // format fills the %s of the inline JSON with the /values URL; story answers are
                // sent unchanged, and any other element id gets the plain STORIES answer.
                return new MockResponse().setBody(inline != null ? String.format(inline, server.url("/values")) : stories);
            }
        });
        server.start();
        // The stories dialog slides its window in: Robolectric's own view animation runner can't
        // animate a window's root view.
        ShadowView.setUseRealViewAnimations(true);
        System.setProperty(InsightsClient.SERVER_SETTING, server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        // The setting is static on ShadowView, so it is reset here to keep it from carrying into
        // other tests.
        ShadowView.setUseRealViewAnimations(false);
        System.clearProperty(InsightsClient.SERVER_SETTING);
        server.shutdown();
    }

    /**
     * Skips requests on other paths until one on the given path arrives, waiting up to five
     * seconds for each, then parses its body as JSON.
     */
    private JSONObject nextRequest(String path) throws Exception {
        RecordedRequest request;
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (!path.equals(request.getPath()));
        return new JSONObject(request.getBody().readUtf8());
    }

    /**
     * A fresh FragmentActivity per test hosts the widget as its content view; setting the element
     * id starts the fetch, whose body must name it as clientElementId.
     */
    private PlotlineWidget widgetOf(String elementId) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlotlineWidget widget = new PlotlineWidget(activity);
        activity.setContentView(widget);
        widget.setElementId(elementId);
        assertEquals(elementId, nextRequest("/sdk/widget/fetch").getString("clientElementId"));
        return widget;
    }

    @Test
    public void aStoryOfTheWidgetOpensItsSlidesAndReportsThem() throws Exception {
        PlotlineWidget widget = widgetOf("home_stories");
        // Ready once the widget holds one RecyclerView with both story thumbnails laid out.
        await(() -> widget.getChildCount() == 1 && ((RecyclerView) widget.getChildAt(0)).getChildCount() == 2);
        StoriesRecyclerView row = (StoriesRecyclerView) widget.getChildAt(0);

        // Clicking the first thumbnail opens story s1; idle() runs what the click posted to the
        // main looper.
        row.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StoriesDialog dialog = (StoriesDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Match day", ((TextView) dialog.findViewById(R.id.tv_story_title)).getText().toString());
        // Two slides in s1 give two pager pages and two children in the progress container.
        assertEquals(2, dialog.storyPager.getAdapter().getItemCount());
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.progress_container)).getChildCount());
        // Showing slide s1a reports action show with completed false, and moving on to s1b reports
        // a save-action with completed true.
        JSONObject shown = nextRequest("/sdk/flow/save-action");
        assertEquals("s1a", shown.getString("slideId"));
        assertEquals("show", shown.getString("action"));
        assertFalse(shown.getBoolean("completed"));

        dialog.nextPage();
        assertEquals(1, dialog.storyPager.getCurrentItem());
        assertTrue(nextRequest("/sdk/flow/save-action").getBoolean("completed"));
        // Going past the last slide of s1 opens s2, titled Top picks; going past its only slide
        // closes the dialog.
        dialog.nextPage();
        assertEquals("Top picks", ((TextView) dialog.findViewById(R.id.tv_story_title)).getText().toString());
        dialog.nextPage();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStoryButtonThatNamesNoPlatformClosesTheStory() throws Exception {
        PlotlineWidget widget = widgetOf("bare_stories");
        await(() -> widget.getChildCount() == 1 && ((RecyclerView) widget.getChildAt(0)).getChildCount() == 2);
        ((RecyclerView) widget.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StoriesDialog dialog = (StoriesDialog) ShadowDialog.getLatestDialog();
        // onActionClick is called directly, as a tap on the slide's button would; with REDIRECT
        // and no platform named, the story closes.
        dialog.onActionClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anInlineWidgetShowsItsLayoutWithFetchedValuesAndRunsItsButtonsAction() throws Exception {
        PlotlineWidget widget = widgetOf("home_banner");
        // Waits both for the content view to be built and for the placeholder to be filled from
        // /values.
        await(() -> widget.contentView != null && find(widget, "Hi Ravi") != null);
        // The show report carries c2, the campaign id of the inline answer.
        JSONObject shown = nextRequest("/sdk/flow/save-action");
        assertEquals("c2", shown.getString("campaignId"));
        assertEquals("show", shown.getString("action"));

        find(widget, "Pick a team").performClick();
        Map<String, JSONObject> sent = new HashMap<>();
        // The button sends save-action and attribute/register in no fixed order, so requests under
        // /sdk/ are kept by path until two are in; /values is skipped.
        while (sent.size() < 2) {
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            if (request.getPath().startsWith("/sdk/")) sent.put(request.getPath(), new JSONObject(request.getBody().readUtf8()));
        }
        assertEquals("b1", sent.get("/sdk/flow/save-action").getString("actionId"));
        // The eventValue JSON {"team":"red"} is expected as the attribute register body.
        assertEquals("red", sent.get("/sdk/attribute/register").getString("team"));
    }

    @Test
    public void anInlineWidgetWhoseContainerHasNoClickActionStillShows() throws Exception {
        PlotlineWidget widget = widgetOf("plain_banner");
        await(() -> widget.contentView != null && find(widget, "Hi Ravi") != null);
        // With the container's clickAction removed, the layout still renders and reports show.
        assertEquals("show", nextRequest("/sdk/flow/save-action").getString("action"));
    }

    /**
     * The same depth-first text search as in the flow test: the first TextView whose text matches
     * exactly, or null.
     */
    private static TextView find(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
