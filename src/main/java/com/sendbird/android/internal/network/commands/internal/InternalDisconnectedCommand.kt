/*
 * Connection command for a disconnect, carrying an optional exception as its cause, null by
 * default.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal data class InternalDisconnectedCommand(val cause: SendbirdException? = null) :
    ConnectionCommand()
