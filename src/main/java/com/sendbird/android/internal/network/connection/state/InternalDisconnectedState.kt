/*
 * Models a disconnect that the user did not ask for. It holds an optional ReconnectBypass and a
 * cause. The socket is closed on entry, and once the state has been dispatched, a bypass sends it
 * straight into ReconnectingState. Reconnect requests, entering the foreground, and a background
 * network recovery also lead to ReconnectingState. disconnectWebSocket moves to
 * ExternalDisconnectedState, and disconnect moves to LogoutState.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)

        // Closes the socket on entry, just as ExternalDisconnectedState does.
        context.tryDisconnect()
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)

        // The bypass is checked in onStateDispatched, not onCreate, so the move to
        // ReconnectingState comes only after this state's own dispatch step. Both bypass flags are
        // passed through unchanged.
        if (reconnectBypass != null) {
            context.changeState(
                ReconnectingState(
                    reconnectBypass.lazyCallNotAllowed,
                    reconnectBypass.shouldCallReconnectEvent
                )
            )
        }
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)

        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        handler: DisconnectHandler?
    ) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")

        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(
        context: ConnectionManagerContext,
        handler: DisconnectHandler?
    ) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")

        // Moving to ExternalDisconnectedState stops automatic recovery. That state reconnects only
        // when shouldAppOpenReconnect is true, and it has no foreground or network overrides.
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, shouldAppOpenReconnect: Boolean) {
        super.reconnect(context, shouldAppOpenReconnect)

        // The flag is ignored here, so the state always reconnects. ExternalDisconnectedState
        // reconnects only when the flag is true.
        context.changeState(ReconnectingState(false))
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)

        context.changeState(ReconnectingState(false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, inBackground: Boolean) {
        super.onNetworkConnected(context, inBackground)

        // Both conditions must hold. For example, with inBackground false this override changes
        // nothing, and with it true, network-awareness reconnection must also be enabled. Only
        // this path passes true to ReconnectingState.
        if (inBackground && context.isNetworkAwarenessReconnection()) {
            context.changeState(ReconnectingState(true))
        }
    }

    /**
     * Prints both constructor values, including a null bypass or cause.
     */
    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
