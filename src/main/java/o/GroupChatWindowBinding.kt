package o

/** The group chat window's binding, as its fragment holds it; see app.GroupChatBinding. */
typealias GroupChatWindowBinding = app.GroupChatBinding
