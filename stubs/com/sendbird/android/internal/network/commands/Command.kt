// Stand-in for the Sendbird Chat SDK's Command (sendbird-chat is not served): what the SDK's event
// dispatcher hands its listeners.
package com.sendbird.android.internal.network.commands

interface Command
