/*
 * NetworkStateMonitor turns CONNECTIVITY_ACTION broadcasts into Connectivity.State values for its
 * listeners between start and stop. The main looper is idled after each broadcast so the receiver
 * runs before the network state changes again. The three broadcasts must give exactly two states,
 * Available and then Disconnected.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkStateMonitorTest {

    @Test
    public void connectivityBroadcastsReachListenersUntilStop() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkStateMonitor monitor = new NetworkStateMonitor(context, cm);
        List<Connectivity.State> states = new ArrayList<>();
        monitor.addListener(states::add);
        monitor.start();

        // Robolectric starts with an active network, so this first broadcast must be reported as
        // Connected.Available.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // With no active network info, the next broadcast must be reported as Disconnected.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        monitor.stop();
        // Sent after stop, so no third state may be added and states stays at size 2.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, states.size());
        assertTrue(states.get(0) instanceof Connectivity.State.Connected.Available);
        assertTrue(states.get(1) instanceof Connectivity.State.Disconnected);
    }
}
