/*
 * A plain enum with no data, so the flow code branches on the value alone.
 */
package com.app.dream11.chat.matchpicker.flowstate

/**
 * Where a contest is being created from: the private contest flow, or a one-to-one chat
 * (head-to-head).
 */
enum class ContestCreationType {
    PRIVATE_CONTEST,
    DM_CHAT
}
