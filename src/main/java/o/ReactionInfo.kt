package o

/**
 * A reaction as a message row's reaction strip builds it, by name: its position, key, id, user name
 * and local drawable, in the order SocialChatFeature passes them to ChatReaction.
 */
fun ReactionInfo(position: Int, key: String, id: String, userName: String, drawable: Int): ReactionType =
    ReactionType(position, id, userName, key, drawable)
