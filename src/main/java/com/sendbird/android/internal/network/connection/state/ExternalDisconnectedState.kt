/*
 * Models the disconnected state that closes the socket on entry and then waits for an explicit
 * call before it moves on. Connect starts a fresh connection, and disconnect switches to logout.
 * Reconnect acts only when the app-open flag is set. Unlike InternalDisconnectedState, it
 * overrides no foreground or network callbacks.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

internal object ExternalDisconnectedState :
    SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)

        // Runs on every entry, so the socket is closed whichever state led here.
        context.tryDisconnect()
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

        // Switches to LogoutState first, and only then runs the caller's callback through the
        // context.
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(
        context: ConnectionManagerContext,
        handler: DisconnectHandler?
    ) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")

        // The socket is already down, so the state is left unchanged and only the callback is run.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, shouldAppOpenReconnect: Boolean) {
        super.reconnect(context, shouldAppOpenReconnect)

        // With shouldAppOpenReconnect false, the call is ignored and the manager stays here. The
        // false argument is the same slot that InternalDisconnectedState fills from
        // lazyCallNotAllowed.
        if (shouldAppOpenReconnect)
            context.changeState(ReconnectingState(false))
    }
}
