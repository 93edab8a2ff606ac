/*
 * Bridges the chat SDK's connection callbacks to an Rx stream. Only reconnect outcomes are emitted
 * here, and emitEvent lets other code push login results.
 */
package com.app.dream11.chat

import com.sendbird.android.handler.ConnectionHandler
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

/**
 * Hears the chat service's connection events and passes them on as ConnectionEvents to whoever
 * subscribes; the chat feature adds the events of its own logins.
 */
class RxNetworkConnectionHandler : ConnectionHandler {
    /**
     * A PublishSubject replays nothing, so a subscriber sees only events emitted after it
     * subscribes.
     */
    private val subject = PublishSubject.create<ConnectionEvent>()

    fun getSubject(): Observable<ConnectionEvent> = subject

    fun emitEvent(event: ConnectionEvent) {
        subject.onNext(event)
    }

    /** A login's success is told by the feature that asked for it. */
    override fun onConnected(userId: String) {}

    /**
     * A disconnect emits nothing.
     */
    override fun onDisconnected(userId: String) {}

    override fun onReconnectSucceeded() = emitEvent(ConnectionEvent.RECONNECTION_SUCCESS)

    override fun onReconnectFailed() = emitEvent(ConnectionEvent.CONNECTION_ERROR)
}
