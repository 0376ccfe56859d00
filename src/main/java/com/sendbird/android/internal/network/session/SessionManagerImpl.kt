/*
 * Tracks the connected user's Session and reacts to connection commands received in onEvent. An
 * AuthenticatingCommand clears the old state, loads the cached key and builds a SessionRefresher.
 * New keys from AuthenticatedCommand or from the refresher through onNewSession then go through
 * Session.setSessionKey. Refresh results come back in onRefreshSessionTaskFinished and go to the
 * internal handler and to the app's SessionHandler. A logout drops the session and the refresher
 * and removes all stored keys.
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

/**
 * This class manages and stores [Session], [SessionKeyInfo] and fetch SessionToken.
 */
internal class SessionManagerImpl(
    private val context: SendbirdContext,
) : SessionManager, EventListener, SessionRefresherHandler {

    /**
     * Raw session in memory
     */
    override var session: Session? = null

    /**
     * Called before the app's SessionHandler for refresh and error results; on revocation, the app
     * callback is passed to it as a lambda.
     */
    var internalSessionHandler: InternalSessionHandler? = null

    private var sessionHandler: SessionHandler? = null
    override fun setSessionHandler(sessionHandler: SessionHandler?) {
        this.sessionHandler = sessionHandler
    }

    override val sessionKey: String? get() = session?.getSessionKey()
    /**
     * Reads storage directly, so this can be true while no Session is held, for example before
     * authentication.
     */
    override val hasSavedSessionKey: Boolean get() = sessionKeyPrefs.savedKey() != null
    /**
     * False when no session exists or its services lack Chat.
     */
    override val useWebSocket: Boolean get() = session?.getServices()?.contains(Service.Chat) == true
    override val serviceList: List<Service> get() = session?.getServices() ?: emptyList()

    private val sessionKeyPrefs: SessionKeyPrefs
    private var sessionRefresher: SessionRefresher? = null

    init {
        LineTimeLogger.add("ssm1")
        sessionKeyPrefs = SessionKeyPrefs(context.applicationContext)
        LineTimeLogger.add("ssm2")
    }

    override fun refreshSession(mode: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $mode, session null: ${session == null}.")
        // Null when no refresher exists, that is before any AuthenticatingCommand or after a
        // logout; the current time goes with the task.
        return sessionRefresher?.submitRefreshTask(mode, System.currentTimeMillis())
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")

        when {
            command is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command.javaClass}")
                Logger.d("_____ connected session=${session != null}")
                // Without a key, nothing is stored.
                val sessionKey = command.sessionKey ?: return

                // Does nothing when no session exists, and setSessionKey may keep the current key
                // if its services weigh more.
                session?.setSessionKey(
                    SessionKeyInfo(
                        sessionKey = sessionKey,
                        services = command.services
                    )
                )
            }
            command is AuthenticatingCommand -> createNewSession(command)
            command is LogoutCommand -> logoutSession(command.reason)
            // Failed auth calls, reconnects and disconnects leave the session and the refresher
            // unchanged.
            command is AuthApiFailedCommand -> {}
            command is ReconnectingCommand || command == ExternalDisconnectedCommand -> {}
            command is InternalDisconnectedCommand -> {}
            // The expiry reason is passed to refreshSession as its mode.
            command is SessionExpiredCommand -> refreshSession(command.reason)
        }
        completionHandler()
    }

    private fun createNewSession(command: AuthenticatingCommand) {
        synchronized(this) {
            Logger.d("createNewSession: ${command.userId}")
            clearSession(interruptRefresher = true) // Ensure there is no unfinished task of a previous refresher

            val session = Session.loadFromCache(command.userId, sessionKeyPrefs)
            this.session = session

            // The refresher is told whether a SessionHandler is set at this moment; setting one
            // later does not change that flag.
            sessionRefresher = SessionRefresherImpl(
                context,
                command.authToken,
                sessionHandler != null,
                this
            )
        }
    }

    private fun clearSession(interruptRefresher: Boolean) {
        synchronized(this) {
            Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
            session = null
            // Destroyed before the reference is dropped, so its unfinished task is interrupted or
            // not, depending on the flag.
            sessionRefresher?.destroy(interruptRefresher)
            sessionRefresher = null
        }
    }

    private fun logoutSession(logoutReason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($logoutReason)")
        // A revoked token destroys the refresher without interrupting its task, and every other
        // reason interrupts it; clearAll then removes the stored keys, so hasSavedSessionKey
        // becomes false.
        clearSession(interruptRefresher = logoutReason != LogoutReason.SESSION_TOKEN_REVOKED)
        sessionKeyPrefs.clearAll()
    }

    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        // Returns false with no session held, so a key that arrives after a logout is neither kept
        // nor saved.
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }


    override fun fetchNewToken(
        sessionTokenRequester: SessionTokenRequester
    ) {
        Logger.d("fetchNewToken")
        // Forwards the refresher's token request to the app's SessionHandler, which supplies the
        // new token through the requester.
        sessionHandler.runOnThreadOption { it.onSessionTokenRequired(sessionTokenRequester) }
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")

        when (refreshResult) {
            is SessionRefreshed -> {
                // Only the first refresh notifies the handlers; later successful refreshes report
                // nothing.
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    sessionHandler.runOnThreadOption { it.onSessionRefreshed() }
                }
            }
            is SessionRefreshError -> {
                // Each refresh error is reported to both handlers.
                internalSessionHandler?.onSessionError(refreshResult.error)
                sessionHandler.runOnThreadOption { it.onSessionError(refreshResult.error) }
            }
            is SessionRevoked -> {
                // The app's onSessionClosed is wrapped in a lambda and handed to the internal
                // handler.
                internalSessionHandler?.onSessionClosed {
                    sessionHandler.runOnThreadOption { it.onSessionClosed() }
                }
            }
        }
    }
}
