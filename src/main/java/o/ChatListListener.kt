package o

/** The chat list's listener: the flow operations of its promotion banner (ChatListFragment's). */
typealias ChatListListener = common.FlowOperationListener
