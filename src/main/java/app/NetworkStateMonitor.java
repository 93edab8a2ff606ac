/*
 * Tracks network connectivity on Android and reports changes to the StateMonitor base through
 * onStateChanged. The starting state comes from whether an active network exists. Once onStart
 * registers the receiver, each connectivity broadcast derives a new state from the active network
 * and the network info carried by the broadcast. The receiver writes currentState from the
 * broadcast thread, and onStop unregisters it.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateMonitor extends StateMonitor
{

    private final Context context;
    private final NetworkReceiver receiver = new NetworkReceiver();
    private final ConnectivityManager connectivityManager;
    private Connectivity.State currentState;

    public NetworkStateMonitor(final Context context, final ConnectivityManager connectivityManager)
    {
        this.context = context;
        this.connectivityManager = connectivityManager;
        currentState = initialState();
    }

    public Connectivity.State initialState()
    {
        // Any active network counts as available here, whether or not it is actually connected
        // yet.
        return connectivityManager.getActiveNetworkInfo() != null? new Connectivity.State.Connected.Available() : new Connectivity.State.Disconnected();
    }

    @Override
    public void stop()
    {
        try
        {
            // Unregistering a receiver that was never registered throws, so stop prints that error
            // instead of passing it to the caller.
            onStop();
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart()
    {
        // Only connectivity-change broadcasts reach the receiver, and only between onStart and
        // onStop.
        context.registerReceiver( receiver, new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION ) );
    }

    @Override
    protected void onStop()
    {
        context.unregisterReceiver( receiver );
    }

    class NetworkReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive( Context context, Intent intent )
        {
            // Get active network info
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService( Context.CONNECTIVITY_SERVICE );
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Derive the state from the active network and the network info of the broadcast
            Connectivity.State state;
            NetworkInfo intentNetworkInfo = (NetworkInfo) intent.getParcelableExtra( ConnectivityManager.EXTRA_NETWORK_INFO );

            // An active network that is connected or connecting is enough, and the broadcast info
            // is then ignored.
            if ( networkInfo != null && networkInfo.isConnectedOrConnecting() )
            {
                state = new Connectivity.State.Connected.Available();
            }
            else if ( networkInfo != null &&
                    intentNetworkInfo != null &&
                    networkInfo.isConnectedOrConnecting() != intentNetworkInfo.isConnectedOrConnecting() )
            {
                // Reaching here means the active network is present but not connecting, so the
                // states differ only when the broadcast info is connected or connecting.
                state = new Connectivity.State.Connected.Available();
            }
            else
            {
                // Disconnected results when neither the active network nor the broadcast
                // carries connected network info.
                NetworkInfo i = networkInfo == null? intentNetworkInfo : networkInfo;
                // For example, with no active network and a broadcast whose info is connected, i
                // is the broadcast info and the state is Available.
                state = i != null && i.isConnectedOrConnecting()? new Connectivity.State.Connected.Available() : new Connectivity.State.Disconnected();
            }

            // Report the state when it is another instance than the current one
            if( state != currentState )
            {
                // Updating the field before notifying means listeners that read currentState see
                // the new value.
                currentState = state;
                updateState( NetworkStateMonitor.this, state );
            }
        }
    }

    /**
     * Static helper that lets the inner receiver forward a state to the enclosing monitor's
     * onStateChanged.
     */
    static void updateState( NetworkStateMonitor checker, Connectivity.State state )
    {
        checker.onStateChanged( state );
    }
}
