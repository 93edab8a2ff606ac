// Stand-in for the Sendbird Chat SDK's AuthenticationCommand and AuthenticatingCommand (sendbird-chat
// is not served): the commands of a login's progress; an authenticating one names the user and token.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.network.commands.Command

interface AuthenticationCommand : Command

interface AuthenticatingCommand : AuthenticationCommand {
    val userId: String
    val authToken: String?
}
