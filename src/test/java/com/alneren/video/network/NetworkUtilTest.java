/*
 * Checks that initializing the video SDK registers exactly one connectivity callback with the
 * shadowed ConnectivityManager, even when initialize runs twice. It also checks that NetworkUtil
 * listeners get a value only when connectivity changes. A @Before step clears the static instance
 * field of both singletons, so each test starts without state left by an earlier one.
 */
package com.alneren.video.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

import internal.VideoPlayerSdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilTest {

    /**
     * setAccessible lets this write each instance field even when it isn't public. Setting it to
     * null on a static field needs no target object.
     */
    @Before
    public void forgetEarlierSingletons() throws Exception {
        for (Class<?> type : new Class<?>[] {VideoPlayerSdk.class, NetworkUtil.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void videoSdkStartsTheMonitorOnceAndListenersSeeOnlyChanges() {
        Application app = RuntimeEnvironment.getApplication();
        VideoPlayerSdk.initialize(app, false);
        List<Integer> seen = new ArrayList<>();
        NetworkUtil.getInstance().addListener(seen::add);

        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        assertEquals(1, connectivity.getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = connectivity.getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);
        // Two onAvailable calls for the same network, followed by onLost, must yield only [1, 0].
        // The repeated availability is not passed on to listeners.
        callback.onAvailable(network);
        callback.onAvailable(network);
        callback.onLost(network);
        assertEquals(Arrays.asList(1, 0), seen);

        // A second initialize, here with true, must not register another callback, so the count
        // stays at 1.
        VideoPlayerSdk.initialize(app, true);
        assertEquals(1, connectivity.getNetworkCallbacks().size());
    }
}
