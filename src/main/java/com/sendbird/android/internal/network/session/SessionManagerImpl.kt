/*
 * Tracks the signed-in user's session by reacting to connection commands, and owns the
 * SessionRefresher that renews it. An authenticating command builds a fresh Session from cached
 * keys plus a new refresher. An authenticated command stores the server's key, a logout clears
 * memory and all stored keys, and an expired-session command starts a refresh. The refresher calls
 * back here to store renewed keys, request tokens and report outcomes, which are passed on to the
 * internal and public handlers.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

internal class SessionManagerImpl(
    private val context: SendbirdContext
) : SessionManager, EventListener, SessionRefresherHandler {

    /**
     * Created once in init from the application context. hasSavedSessionKey reads it directly, so
     * it can report a stored key even when session is null.
     */
    private val sessionKeyPrefs: SessionKeyPrefs
    private var sessionRefresher: SessionRefresher? = null
    override var session: Session? = null

    override val serviceList: List<Service>
        get() = session?.services ?: emptyList()
    override val sessionKey: String? get() = session?.sessionKey
    override val hasSavedSessionKey get() = sessionKeyPrefs.savedKey() != null

    /**
     * False when there is no session or when its services do not include Chat.
     */
    override val useWebSocket: Boolean
        get() = session?.services?.contains(Service.Chat) == true

    private var sessionHandler: SessionHandler? = null

    var internalSessionHandler: InternalSessionHandler? = null


    init {
        LineTimeLogger.add("ssm1")
        sessionKeyPrefs = SessionKeyPrefs(context.applicationContext)
        LineTimeLogger.add("ssm2")
    }

    override fun setSessionHandler(sessionHandler: SessionHandler?) {
        this.sessionHandler = sessionHandler
    }

    /**
     * Returns null when no refresher exists, that is, before any authenticating command or after a
     * logout.
     */
    override fun refreshSession(errorCode: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $errorCode, session null: ${session == null}.")
        return sessionRefresher?.submitRefreshTask(errorCode, 0L)
    }

    /**
     * Only a revoked session token destroys the refresher without interrupting it; every other
     * reason interrupts it. Stored keys are then wiped for every service, not just the current
     * session.
     */
    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")

        // Clear sdk state and in-memory cache
        clearSession(interruptRefresher = reason != LogoutReason.SESSION_TOKEN_REVOKED)

        // Clear key of all services.
        sessionKeyPrefs.clearAll()
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        when (command) {
            is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command::class.java}")
                Logger.d("_____ connected session=${session != null}")
                // If the command carries no key, this exits onEvent at once. Otherwise the key
                // goes through Session's priority check, and nothing is stored when no session
                // exists yet.
                val sessionKey = command.sessionKey ?: return
                val sessionKeyInfo = SessionKeyInfo(sessionKey, command.services)
                session?.setSessionKey(sessionKeyInfo)
            }

            is AuthenticatingCommand -> {
                createNewSession(command)
            }

            is LogoutCommand -> {
                logoutSession(command.reason)
            }

            is AuthApiFailedCommand,
            is ReconnectingCommand,
            ExternalDisconnectedCommand,
            is InternalDisconnectedCommand -> Unit

            is SessionExpiredCommand -> {
                refreshSession(command.reason)
            }
        }
        completionHandler()
    }

    /**
     * The session is nulled before the refresher is destroyed. A null refresher is simply skipped.
     */
    private fun clearSession(interruptRefresher: Boolean) {
        synchronized(this) {
            Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
            session = null
            sessionRefresher?.destroy(interruptRefresher)
            sessionRefresher = null
        }
    }

    private fun createNewSession(command: AuthenticatingCommand) {
        synchronized(this) {
            Logger.d("createNewSession: ${command.userId}")
            // The monitor is reentrant, and clearSession takes the same one. The old session and
            // refresher are therefore torn down and replaced within one critical section.
            clearSession(interruptRefresher = true)
            session = Session.loadFromCache(command.userId, sessionKeyPrefs)
            // Whether a SessionHandler exists is captured here as a flag, so setting a handler
            // later does not change this refresher.
            sessionRefresher = SessionRefresherImpl(
                context,
                command.authToken,
                sessionHandler != null,
                this,
            )
        }
    }

    /**
     * Returns false when no session exists or when the new key's service weight is lower than the
     * held one.
     */
    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }

    override fun fetchNewToken(sessionTokenRequester: SessionTokenRequester) {
        Logger.d("fetchNewToken")
        sessionHandler.runOnThreadOption { it.onSessionTokenRequired(sessionTokenRequester) }
    }

    /**
     * Notify the refresh session task result to SDK and SessionHandler.
     */
    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRefreshed -> {
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    sessionHandler.runOnThreadOption { it.onSessionRefreshed() }
                }
            } // notify established only when first update.

            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(refreshResult.error)
                sessionHandler.runOnThreadOption { it.onSessionError(refreshResult.error) }
            } // invokes callback whenever the update fails.

            is SessionRevoked -> {
                // The public handler is notified only from inside the internal handler's callback.
                // With no internal handler, neither one is called.
                internalSessionHandler?.onSessionClosed {
                    sessionHandler.runOnThreadOption { it.onSessionClosed() }
                }
            }
        }
    }
}
