/*
 * Runs event-triggered flows end to end against a MockWebServer, which reaches the SDK through the
 * InsightsClient.SERVER_SETTING property set before init. Its dispatcher answers init with two
 * flows and answers the trigger call with whichever campaign JSON the test picked. Each test
 * tracks an event, checks that the trigger request names the expected flow and waits for that
 * step's dialog. It then ends the dialog by a button click or a back press and asserts that
 * SdkState stops running.
 */
package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import o.ModalDialog;
import o.PlotlineHelper;
import o.PipDialog;
import o.PlotlineManager;
import o.SdkState;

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

import so.plotline.insights.Network.InsightsClient;

/** A Plotline in-app flow (J2) triggered by an event, from a campaign of the stand-in Plotline server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlotlineFlowTest {
    /**
     * Init answer: fl1 is triggered by "Deposit Done" and fl2 by "Contest Joined", so the tracked
     * event decides which campaign id the trigger request carries.
     */
    private static final String INIT = "{\"data\":{\"flows\":[{\"flowId\":\"fl1\",\"flowType\":\"DEFAULT\",\"triggerEvents\":[\"Deposit Done\"]},"
            + "{\"flowId\":\"fl2\",\"flowType\":\"DEFAULT\",\"triggerEvents\":[\"Contest Joined\"]}]}}";
    /**
     * One MODAL step named offer whose Claim button has eventName claim and eventParam END. The
     * first test expects the click to close the dialog and save stepId offer, actionId claim,
     * completed true.
     */
    private static final String FLOW = "{\"data\":{\"campaignType\":\"FLOW\",\"flowData\":{\"flowId\":\"fl1\",\"flowSteps\":["
            + "{\"name\":\"offer\",\"stepType\":\"MODAL\",\"layout\":{\"type\":\"CONTAINER\",\"children\":["
            + "{\"type\":\"TEXT\",\"content\":\"Get 10% back\"},"
            + "{\"type\":\"BUTTON\",\"content\":\"Claim\",\"clickAction\":{\"eventName\":\"claim\",\"eventParam\":\"END\"}}]}}]}}}";
    /**
     * A single PIPVIDEO step with corner radius 12 and START alignment, whose text the second test
     * finds in a 300-wide window.
     */
    private static final String PIP = "{\"data\":{\"campaignType\":\"FLOW\",\"flowData\":{\"flowId\":\"fl2\",\"flowSteps\":["
            + "{\"stepType\":\"PIPVIDEO\",\"layout\":{\"type\":\"CONTAINER\",\"style\":{\"cornerRadius\":12},"
            + "\"horizontalAlignment\":\"START\",\"children\":[{\"type\":\"TEXT\",\"content\":\"Live now\"}]}}]}}}";
    /**
     * The dispatcher reads this on each trigger request, so a test swaps it before tracking its
     * event.
     */
    private String campaign = FLOW;

    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Routes by path; every other path, including the save-action report, gets an empty JSON
        // object.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/sdk/init": return new MockResponse().setBody(INIT);
                    case "/sdk/campaign/trigger": return new MockResponse().setBody(campaign);
                    default: return new MockResponse().setBody("{}");
                }
            }
        });
        server.start();
        // Set before init so the SDK's requests go to this server's port, and cleared in stop.
        System.setProperty(InsightsClient.SERVER_SETTING, server.url("/").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlotlineManager.getInstance().init(RuntimeEnvironment.getApplication(), "key-1", "user-7", null);
        // The first request the server sees must be init; takeRequest waits up to five seconds for
        // it.
        assertEquals("/sdk/init", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Init's answer is applied asynchronously, so the test polls until fl2 is indexed; without
        // this wait the event could be tracked before the SDK knows which flow it triggers.
        PlotlineSurveyTest.await(() -> PlotlineManager.getInstance().getAdGroupIndexState().flowById.containsKey("fl2"));
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(InsightsClient.SERVER_SETTING);
        server.shutdown();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the string
     * exactly, or null if none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The event asks the server about the flow it triggers, and the flow's step of the answer shows. */
    private Dialog trackAndAwaitStep(String event, String flowId, Class<? extends Dialog> type) throws Exception {
        PlotlineHelper.trackEvent(event, new JSONObject().put("amount", 500), activity);
        // The next request after tracking must be the trigger call, and the first entry of its
        // campaigns array names the matched flow.
        RecordedRequest trigger = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sdk/campaign/trigger", trigger.getPath());
        assertEquals(flowId, new JSONObject(trigger.getBody().readUtf8()).getJSONArray("campaigns").getJSONObject(0).getString("id"));
        // The trigger answer arrives asynchronously, so this polls until the latest dialog is both
        // of the expected class and showing.
        PlotlineSurveyTest.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anEventShowsTheFlowsModalWhoseButtonEndsItAndIsReported() throws Exception {
        Dialog dialog = trackAndAwaitStep("Deposit Done", "fl1", ModalDialog.class);
        assertNotNull(find(dialog.getWindow().getDecorView(), "Get 10% back"));
        // SdkState reports running while the flow step is on screen, and the test expects it to go
        // back to false once the step closes.
        assertTrue(SdkState.getInstance().isRunning());

        find(dialog.getWindow().getDecorView(), "Claim").performClick();
        // 100 ms of main-looper time lets the END action's dismissal and state reset run after the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertFalse(SdkState.getInstance().isRunning());
        // Other requests may reach the server before the save-action report, so the loop skips
        // them until that path, waiting up to five seconds for each.
        RecordedRequest saved = server.takeRequest(5, TimeUnit.SECONDS);
        while (!saved.getPath().equals("/sdk/flow/save-action")) saved = server.takeRequest(5, TimeUnit.SECONDS);
        JSONObject body = new JSONObject(saved.getBody().readUtf8());
        assertEquals("offer", body.getString("stepId"));
        assertEquals("claim", body.getString("actionId"));
        assertTrue(body.getBoolean("completed"));
    }

    @Test
    public void aFloatingVideoStepShowsInItsSmallWindowAndGoingBackClosesTheFlow() throws Exception {
        campaign = PIP;
        PipDialog dialog = (PipDialog) trackAndAwaitStep("Contest Joined", "fl2", PipDialog.class);
        assertNotNull(find(dialog.getWindow().getDecorView(), "Live now"));
        // The window's layout params are expected to be 300 wide, with the START alignment showing
        // as a negative x offset.
        assertEquals(300, dialog.getWindow().getAttributes().width);
        assertTrue(dialog.getWindow().getAttributes().x < 0);
        assertTrue(SdkState.getInstance().isRunning());

        // Going back ends the whole flow, not only the dialog; idle() then runs everything already
        // posted to the main looper.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(SdkState.getInstance().isRunning());
    }

    @Test
    public void aFloatingVideoStepWhoseTextCannotBeFilledStillTakesATouch() throws Exception {
        // No user name is known, so the layout is not built and the dialog shows without content.
        campaign = PIP.replace("Live now", "Live now, {{user.name}}");
        PipDialog dialog = (PipDialog) trackAndAwaitStep("Contest Joined", "fl2", PipDialog.class);

        // dispatchTouchEvent returns true only when some view consumed the ACTION_DOWN at (10,
        // 10), so the dialog without content still takes the touch.
        assertTrue(dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
