// Stand-in for the Sendbird Chat SDK's ConnectionCommand (sendbird-chat is not served): the base of
// the commands that tell of the connection's state.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.network.commands.Command

abstract class ConnectionCommand : Command
