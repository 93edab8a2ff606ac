package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import o.ModalDialog;
import o.PlotlineHelper;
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
    private static final String INIT = "{\"data\":{\"flows\":[{\"flowId\":\"fl1\",\"flowType\":\"DEFAULT\",\"triggerEvents\":[\"Deposit Done\"]}]}}";
    private static final String FLOW = "{\"data\":{\"campaignType\":\"FLOW\",\"flowData\":{\"flowId\":\"fl1\",\"flowSteps\":["
            + "{\"name\":\"offer\",\"stepType\":\"MODAL\",\"layout\":{\"type\":\"CONTAINER\",\"children\":["
            + "{\"type\":\"TEXT\",\"content\":\"Get 10% back\"},"
            + "{\"type\":\"BUTTON\",\"content\":\"Claim\",\"clickAction\":{\"eventName\":\"claim\",\"eventParam\":\"END\"}}]}}]}}}";

    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/sdk/init": return new MockResponse().setBody(INIT);
                    case "/sdk/campaign/trigger": return new MockResponse().setBody(FLOW);
                    default: return new MockResponse().setBody("{}");
                }
            }
        });
        server.start();
        System.setProperty(InsightsClient.SERVER_SETTING, server.url("/").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlotlineManager.getInstance().init(RuntimeEnvironment.getApplication(), "key-1", "user-7", null);
        assertEquals("/sdk/init", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        PlotlineSurveyTest.await(() -> PlotlineManager.getInstance().getAdGroupIndexState().flowById.containsKey("fl1"));
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(InsightsClient.SERVER_SETTING);
        server.shutdown();
    }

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

    @Test
    public void anEventShowsTheFlowsModalWhoseButtonEndsItAndIsReported() throws Exception {
        PlotlineHelper.trackEvent("Deposit Done", new JSONObject().put("amount", 500), activity);
        RecordedRequest trigger = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sdk/campaign/trigger", trigger.getPath());
        assertEquals("fl1", new JSONObject(trigger.getBody().readUtf8()).getJSONArray("campaigns").getJSONObject(0).getString("id"));
        PlotlineSurveyTest.await(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Get 10% back"));
        assertTrue(SdkState.getInstance().isRunning());

        find(dialog.getWindow().getDecorView(), "Claim").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertFalse(SdkState.getInstance().isRunning());
        RecordedRequest saved = server.takeRequest(5, TimeUnit.SECONDS);
        while (!saved.getPath().equals("/sdk/flow/save-action")) saved = server.takeRequest(5, TimeUnit.SECONDS);
        JSONObject body = new JSONObject(saved.getBody().readUtf8());
        assertEquals("offer", body.getString("stepId"));
        assertEquals("claim", body.getString("actionId"));
        assertTrue(body.getBoolean("completed"));
    }
}
