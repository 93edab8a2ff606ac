/*
 * Checks that NetworkStateHelper reports a connection only while the app holds
 * ACCESS_NETWORK_STATE, even though the shadowed ConnectivityManager already reports an active
 * Wi-Fi network. The helper is reset after each test so its state does not carry over into other
 * tests.
 */
package internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.AppContextProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkStateHelperTest {

    @After
    public void tearDown() {
        NetworkStateHelper.reset();
    }

    @Test
    public void connectedOnlyWithNetworkStatePermission() {
        // What the system does with the manifest's providers before the application starts.
        Robolectric.setupContentProvider(AppContextProvider.Registrar.class);
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A blank capabilities object with the Wi-Fi transport added, attached to whatever network
        // the shadow reports as active, gives the helper a connected network to find.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        NetworkStateHelper.init(app);
        // The permission has not been granted yet, so the answer is false despite the Wi-Fi
        // network.
        assertFalse(NetworkStateHelper.isNetworkConnected());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // No second init is needed after the grant, because the helper checks the permission when
        // asked and not only during init.
        assertTrue(NetworkStateHelper.isNetworkConnected());
    }
}
