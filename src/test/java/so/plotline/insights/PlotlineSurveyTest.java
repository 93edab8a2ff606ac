/*
 * Runs event-triggered surveys end to end against a MockWebServer. The server answers init with
 * study st1 and answers the trigger call with either STUDY (one rating question, thank-you screen
 * on) or CHOICE (a single-choice question whose "no" ends the survey, then a rating). Each test
 * tracks "Match Joined", waits for the MediaBrowserDialog, and answers or closes its first screen.
 * It then checks the save-response request and whether the dialog is still showing. The await
 * helper here, which polls a condition while advancing the main looper, is reused by the flow and
 * widget tests.
 */
package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import o.MediaBrowserDialog;
import o.PlotlineHelper;
import o.PlotlineManager;
import o.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import so.plotline.insights.Modal.RatingView;
import so.plotline.insights.OptionModals.OptionView;
import so.plotline.insights.Network.InsightsClient;

/** A Plotline survey (J1) triggered by an event, from a campaign of the stand-in Plotline server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlotlineSurveyTest {
    /**
     * st1 is triggered by "Match Joined", and the tests expect this id in the trigger request.
     */
    private static final String INIT = "{\"data\":{\"studies\":[{\"studyId\":\"st1\",\"triggerEvents\":[\"Match Joined\"]}]}}";
    /**
     * The onAction rule maps the answer value "no" to END, so choosing No must send completed true
     * and never add the q2 rating screen.
     */
    private static final String CHOICE = "{\"data\":{\"campaignType\":\"STUDY\",\"studyData\":{\"studyId\":\"st1\","
            + "\"showThankYouScreen\":false,\"delay\":0,\"questions\":["
            + "{\"screenId\":\"q1\",\"type\":\"SINGLE_CHOICE\",\"question\":\"Will you play again?\","
            + "\"elements\":[{\"value\":\"yes\",\"text\":\"Yes\"},{\"value\":\"no\",\"text\":\"No\"}],"
            + "\"onAction\":[{\"action\":\"no\",\"effect\":\"END\",\"platform\":\"ALL\"}]},"
            + "{\"screenId\":\"q2\",\"type\":\"RATING\",\"question\":\"How was the match?\",\"min\":1,\"max\":5}]}}}";
    /**
     * Null makes the dispatcher answer with STUDY; a test sets CHOICE before tracking its event.
     */
    private String campaign = null;
    /**
     * SUBMIT maps to END with the thank-you screen on, so a rating is saved as completed and a
     * ThankYouView follows.
     */
    private static final String STUDY = "{\"data\":{\"campaignType\":\"STUDY\",\"studyData\":{\"studyId\":\"st1\","
            + "\"showThankYouScreen\":true,\"thankYouScreenText\":\"Thanks for rating!\",\"delay\":0,\"questions\":["
            + "{\"screenId\":\"q1\",\"type\":\"RATING\",\"question\":\"How was the match?\",\"min\":1,\"max\":5,"
            + "\"onAction\":[{\"action\":\"SUBMIT\",\"effect\":\"END\",\"platform\":\"ALL\"}]}]}}}";

    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/sdk/init": return new MockResponse().setBody(INIT);
                    case "/sdk/campaign/trigger": return new MockResponse().setBody(campaign != null ? campaign : STUDY);
                    default: return new MockResponse().setBody("{}");
                }
            }
        });
        server.start();
        System.setProperty(InsightsClient.SERVER_SETTING, server.url("/").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The key and user passed here come back as the api-key and ref-id headers of the
        // save-response request.
        PlotlineManager.getInstance().init(RuntimeEnvironment.getApplication(), "key-1", "user-7", null);
        assertEquals("/sdk/init", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The SDK is process-wide, so an earlier test may have set its init flag: wait for this init's study.
        await(() -> o.PlotlineSdk.getInstance().getStudyStore().studies.containsKey("st1"));
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(InsightsClient.SERVER_SETTING);
        server.shutdown();
    }

    /**
     * Polls for up to 10 s. Each round sleeps 5 ms so background work can progress, then lets
     * idleFor run 10 ms of main-looper tasks, which the test thread otherwise never runs. Once the
     * deadline passes it fails with "timed out".
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each wait, so a condition that already holds returns
            // at once without idling the looper.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Depth-first search for the first view of the given class, or null, which the last test uses
     * to prove a screen is absent.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The event asks the server about the study it triggers, and the survey of the answer shows. */
    private void trackAndAwaitSurvey() throws Exception {
        PlotlineHelper.trackEvent("Match Joined", new JSONObject().put("matchId", 12), activity);
        RecordedRequest trigger = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sdk/campaign/trigger", trigger.getPath());
        assertEquals("st1", new JSONObject(trigger.getBody().readUtf8()).getJSONArray("campaigns").getJSONObject(0).getString("id"));
        // The survey shows in a MediaBrowserDialog; polling until it is the latest dialog and
        // showing absorbs the asynchronous trigger answer.
        await(() -> ShadowDialog.getLatestDialog() instanceof MediaBrowserDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The survey's first screen is the rating question. */
    private RatingView surveyOnEvent() throws Exception {
        trackAndAwaitSurvey();
        RatingView rating = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RatingView.class);
        assertEquals("How was the match?", ((TextView) rating.findViewById(R.IdResources.question_text)).getText().toString());
        return rating;
    }

    @Test
    public void anEventShowsTheSurveyWhoseAnswerIsSentToTheServer() throws Exception {
        RatingView rating = surveyOnEvent();
        // With min 1 and max 5 there is one cell per value, so five children, and the child at
        // index 3 is the rating 4 expected in the response.
        ViewGroup cells = rating.findViewById(R.IdResources.ll_ratings);
        assertEquals(5, cells.getChildCount());
        cells.getChildAt(3).performClick();
        // 600 ms of main-looper time lets the delayed save after the tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The first request after the trigger must be save-response, carrying the init key and
        // user as headers.
        RecordedRequest saved = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sdk/save-response", saved.getPath());
        assertEquals("key-1", saved.getHeader("api-key"));
        assertEquals("user-7", saved.getHeader("ref-id"));
        JSONObject body = new JSONObject(saved.getBody().readUtf8());
        assertEquals("q1", body.getString("screenId"));
        // The rating is sent as the string "4" inside a response array, not as a number.
        assertEquals("4", body.getJSONArray("response").getString(0));
        assertTrue(body.getBoolean("completed"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), so.plotline.insights.Modal.ThankYouView.class));
        // 1600 ms passes the thank-you view's 1500 ms dismissal delay, after which the dialog is
        // closed and the manager no longer reports a survey showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(dialog.isShowing());
        assertFalse(PlotlineManager.getInstance().isShowing());
    }

    @Test
    public void aClosedQuestionSendsNoAnswer() throws Exception {
        RatingView rating = surveyOnEvent();
        rating.findViewById(R.IdResources.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Closing must send nothing: waiting 500 ms for any request has to return null.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aChoiceWhoseRuleEndsTheSurveyIsSentAsCompletedAndSkipsTheRest() throws Exception {
        campaign = CHOICE;
        trackAndAwaitSurvey();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The option views share one parent, so its last child is the "No" option, the second
        // entry of the elements array.
        ViewGroup options = (ViewGroup) find(dialog.getWindow().getDecorView(), OptionView.class).getParent();
        ((OptionView) options.getChildAt(options.getChildCount() - 1)).optionLayout.performClick();
        // 600 ms passes the 500 ms delay before a single-choice option reports its value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        JSONObject body = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        assertEquals("no", body.getJSONArray("response").getString(0));
        assertTrue(body.getBoolean("completed"));
        assertFalse(dialog.isShowing());
        // END skipped the rest, so the q2 rating screen was never added to the dialog.
        assertNull(find(dialog.getWindow().getDecorView(), RatingView.class));
    }
}
