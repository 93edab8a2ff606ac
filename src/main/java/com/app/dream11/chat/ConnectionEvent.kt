/*
 * RxNetworkConnectionHandler emits these values, and a failed reconnect is reported as
 * CONNECTION_ERROR.
 */
package com.app.dream11.chat

/**
 * State of the connection to the chat server, as the chat screens hear of it.
 */
enum class ConnectionEvent {
    CONNECTION_SUCCESS,
    CONNECTION_ERROR,
    RECONNECTION_SUCCESS
}
