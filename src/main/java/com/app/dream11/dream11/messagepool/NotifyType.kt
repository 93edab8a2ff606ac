/*
 * Three plain constants that carry no data of their own.
 */
package com.app.dream11.dream11.messagepool

/** The kinds of message that the app's message pool hands to its subscribers. */
enum class NotifyType {
    LOG_OUT,
    UPDATE_FOLLOW_STATUS,
    REACT_CALLBACK
}
