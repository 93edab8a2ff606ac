package com.alralin.ui.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.dreampay.R;

import common.GraphQlInterfaceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** G4: the UPI option list shows the installed UPI apps, and the UPI-ID option opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class UPIOptionListActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * URL_SAFE with NO_WRAP gives a single-line, URL-safe encoding of the request JSON handed to
     * newIntent.
     */
    private final String request = Base64.encodeToString(
            "{\"merchantKey\":\"m-1\",\"accountKey\":\"a-1\",\"customer\":{\"id\":\"c-1\"}}".getBytes(),
            Base64.URL_SAFE | Base64.NO_WRAP);

    @Before
    public void pointThePaymentsBackendHere() throws Exception {
        server.start();
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
        ResolveInfo info = new ResolveInfo();
        // nonLocalizedLabel is the text the list is later expected to show as a row.
        info.nonLocalizedLabel = "BHIM";
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "in.bhim";
        info.activityInfo.name = "in.bhim.Pay";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "in.bhim";
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx"));
        // Robolectric's package manager returns this entry for an intent matching this one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(upi, info);
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    /**
     * Polls at most 400 times with a 25 ms sleep, so it waits up to 10 s. It does not fail on
     * timeout, which leaves the following findViewById and the assertions after it to fail.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theInstalledUpiAppsAreListedAndTheUpiIdOptionOpensItsScreen() throws Exception {
        // Responses are served in the order they are enqueued: the first request gets the
        // availability answer, the second an empty upiIntentApps list.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"upiCollectAvailability\":"
                + "{\"__typename\":\"UpiCollectAvailability\",\"isDisabled\":false,\"health\":null}}}"));
        server.enqueue(new MockResponse().setBody("{\"data\":{\"upiIntentApps\":[]}}"));
        ActivityController<UPIOptionListActivity> controller = Robolectric.buildActivity(UPIOptionListActivity.class,
                UPIOptionListActivity.Companion.newIntent(app, request, "sum-1")).setup();
        UPIOptionListActivity activity = controller.get();

        // Waiting for the recycler to exist, rather than sleeping a fixed time, lets slower
        // background work finish.
        await(() -> activity.findViewById(R.id.apps_recycler) != null);
        RecyclerView apps = activity.findViewById(R.id.apps_recycler);
        // RecyclerView creates child views only during layout, so the test measures it at exactly
        // 1080 wide and at most 1920 high, then lays it out before reading the rows.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        apps.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < apps.getChildCount(); i++) {
            // Each child is cast to TextView, so every row, including the heading, must be a plain
            // text view.
            rows.add(((TextView) apps.getChildAt(i)).getText().toString());
        }
        // The first row is the heading string; the registered app's label appears among the rows
        // after it.
        assertEquals(activity.getString(R.string.dpay_upi_apps), rows.get(0));
        assertTrue(rows.toString(), rows.contains("BHIM"));
        // With one app found, the empty-state view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_upi_view).getVisibility());

        activity.findViewById(R.id.input_vpa).performClick();
        // Idling runs the fragment transaction the click started, so the fragment container holds
        // the collect fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof UPICollectFragment);
        EditText upiId = shown.requireView().findViewById(R.id.upi_id_edit_text);
        View proceed = shown.requireView().findViewById(R.id.proceed_button);
        upiId.setText("name@ab");
        // With "name@ab" the proceed button stays disabled, and with "name.x@abc" it becomes
        // enabled; only these two inputs are checked.
        assertFalse(proceed.isEnabled());
        upiId.setText("name.x@abc");
        assertTrue(proceed.isEnabled());
    }
}
