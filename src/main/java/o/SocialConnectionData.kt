package o

import com.app.dream11.social.SocialHelper

/**
 * The connection between the current user and the user a follow button is for: its status, which
 * changes as the user follows, unfollows or unblocks, and the other user's guid.
 */
class SocialConnectionData(var connectionStatus: SocialHelper.ConnectionStatus?, val targetUserId: String)
