// Stand-in for the Sendbird Chat SDK's Poll (sendbird-chat is not served). The in-memory chat service
// keeps no polls, so none is made.
package com.sendbird.android.poll

class Poll internal constructor()
