/*
 * Registers UPI apps with Robolectric's package manager, serves a GraphQL upiIntentApps answer
 * from a MockWebServer, and checks which apps UpiHelper reports. @Before starts the server and
 * points GraphQlInterfaceProvider's endpoint property at its /graphql URL before the test body
 * runs; @After clears the property and stops the server. The result comes back through a callback
 * on the main looper, so the test polls and drains that looper.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;

import common.GraphQlInterfaceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** G4: the UPI apps offered are the installed ones, less those the server blacklists. */
@RunWith(RobolectricTestRunner.class)
public class UpiHelperTest {
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pointThePaymentsBackendHere() throws Exception {
        server.start();
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    private void install(String label, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Pay";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(upi, info);
    }

    @Test
    public void blacklistedAppsAreDroppedAndUnlistedOnesKept() throws Exception {
        // Three installed apps: one the server lists as allowed under a name that differs in case
        // from its label, one it blacklists, and one it doesn't mention.
        install("BHIM", "in.bhim");
        install("ShadyPay", "com.shady");
        install("OtherPay", "com.other");
        server.enqueue(new MockResponse().setBody("{\"data\":{\"upiIntentApps\":["
                + "{\"__typename\":\"UpiIntentApp\",\"name\":\"bhim\",\"isBlacklisted\":false,\"health\":null},"
                + "{\"__typename\":\"UpiIntentApp\",\"name\":\"ShadyPay\",\"isBlacklisted\":true,\"health\":null}]}}"));
        // The helper receives the request as URL-safe Base64 of this JSON, without line wrapping.
        String request = Base64.encodeToString("{\"merchantKey\":\"m-1\",\"accountKey\":\"a-1\",\"customer\":{\"id\":\"c-1\"}}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        List<Response<? extends UpiAppsResponse>> events = new ArrayList<>();

        UpiHelper.INSTANCE.checkUpiAppsInDevice(app, request, "sum-1", events::add);
        // Polls up to 200 times, 25 ms apart, for about 5 seconds in all, idling the main looper
        // each time so posted callbacks run, and stops once an event arrives.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> offered = new ArrayList<>();
        // Only the first event is read, and it must be a Response.Complete; any other kind fails
        // the cast.
        for (UpiApp upiApp : ((Response.Complete<? extends UpiAppsResponse>) events.get(0)).getData().getUpiApps()) {
            offered.add(upiApp.getDisplayName() + "/" + upiApp.getPackageName());
        }
        // Expected in installation order, with the blacklisted app gone and the unmentioned one
        // kept.
        assertEquals(List.of("BHIM/in.bhim", "OtherPay/com.other"), offered);
    }
}
