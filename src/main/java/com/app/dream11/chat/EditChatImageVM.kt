/*
 * Holds the image editor's bindable state. Each setter notifies the ids of the properties that
 * depend on it, so derived getters such as showTitle and isFileSendingEnabled refresh without
 * setters of their own.
 */
package com.app.dream11.chat

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11.BR

/**
 * The chat image editor's page: the picked image, its caption and title, and whether it can be
 * sent (the chat is connected and no send has started).
 */
class EditChatImageVM(val handler: ImageEditHandler?) : BaseObservable() {

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
            notifyPropertyChanged(BR.showTitle)
        }

    @get:Bindable
    val showTitle: Boolean
        get() = title.isNotEmpty()

    @get:Bindable
    var imagePath: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.imagePath)
        }

    @get:Bindable
    var typedMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.typedMessage)
        }

    /**
     * Has no bindable id of its own; its changes reach views through fileSendingEnabled.
     */
    var connectionStatus: ConnectionEvent? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fileSendingEnabled)
        }

    var fileSendingStarted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fileSendingEnabled)
        }

    /**
     * Example: null or CONNECTION_ERROR disables sending, and RECONNECTION_SUCCESS with no send
     * started enables it. Setting fileSendingStarted to true then disables it again.
     */
    @get:Bindable
    val isFileSendingEnabled: Boolean
        get() = !fileSendingStarted &&
            (connectionStatus == ConnectionEvent.CONNECTION_SUCCESS || connectionStatus == ConnectionEvent.RECONNECTION_SUCCESS)
}
