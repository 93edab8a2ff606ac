// Stand-in for the Sendbird Chat SDK's RestrictedUser (sendbird-chat is not served): a user who is
// banned or muted in a channel.
package com.sendbird.android.user

class RestrictedUser internal constructor(user: User) : User(user.userId, user.nickname, user.profileUrl)
