/*
 * Backs the chat input bar by combining typed text, connection state and reply-preview visibility
 * into the flags for sending, files and GIFs. User actions are forwarded to the optional
 * IChatInputBarHandler. Text enters through the typedText setter, which copies each value into
 * typingTextField so the reactive flags recompute. Sending reads the trimmed text and the current
 * URL preview, then clears the text through the same setter.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import util.KeyboardBackListener as createNewMenuItem
import io.reactivex.Observable

class ChatWindowInputBarVM(
    private val shouldShowGifOption: Boolean,
    isConnectionEstablished: Observable<Boolean>,
    var chatInputBarHandler: IChatInputBarHandler? = null,
    val editTextKeyListener: createNewMenuItem? = null
) : BaseObservable() {

    val currentUrlPreview = ObservableField<UrlPreviewVM>()

    val currentReplyToMessage: RxObservableField<ReplyToMessageVM?> = RxObservableField()

    val isFileSendingEnabled = RxObservableField(isConnectionEstablished.map { it })

    val challengeCTATextVisibility = ObservableBoolean(true)

    /**
     * Hiding the preview can turn isGifEnabled back on when the text is empty, the connection is
     * up and GIFs are allowed.
     */
    fun resetReplyMessage() {
        currentReplyToMessage.set(null)
        isInputReplyPreviewVisible.set(false)
    }

    /**
     * The setter is the only writer of typingTextField, so every assignment updates the send and
     * GIF flags and reports the trimmed text to the handler.
     */
    @get:Bindable
    var typedText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(85)
            typingTextField.set(field)
            chatInputBarHandler?.onUserMessageTyping(field.trim())
        }

    /**
     * The text is cleared even when no handler is set.
     */
    val onSendButtonClicked:  ()  -> Unit =  {
        chatInputBarHandler?.let {
            val messageText = typedText.trim()
            val urlPreviewVM = currentUrlPreview.get()
            it.onSendTextMessageRequested(
                messageText, urlPreviewVM?.urlPreview
            )
        }
        typedText = ""
    }

    val onAddImageClicked:  ()  -> Unit? = {
        chatInputBarHandler?.onAddImageClick()
    }

    val onAddGifClicked:  ()  -> Unit? = {
        chatInputBarHandler?.onAddGIFClick()
    }

    val onCreateContestClicked:  ()  -> Unit? = {
        chatInputBarHandler?.onCreateContestClick()
    }

    private val typingTextField = RxObservableField(typedText)

    /**
     * Example: two typed spaces keep sending off because the text is blank, and keep GIFs off
     * because isGifEnabled needs empty text, not just blank text.
     */
    val isMessageSendingEnabled = RxObservableField(Observable.combineLatest(isConnectionEstablished, typingTextField.asObservable(), { isSendingEnabled, typedText ->
        isSendingEnabled && !typedText.isBlank()
    }))


    /**
     * This runs only on focus changes, so typing while focused leaves the challenge prompt's
     * visibility unchanged.
     */
    fun onMessageTextFocusChanged(hasFocus: Boolean){
        challengeCTATextVisibility.set(!hasFocus && typedText.isEmpty())
    }

    val isInputReplyPreviewVisible = RxObservableField(false)

    val isGifEnabled = RxObservableField(
            Observable.combineLatest(
                    typingTextField.asObservable(),
                    isInputReplyPreviewVisible.asObservable(),
                    isConnectionEstablished,
                    {
                        typedText: String, isReplyPreviewVisible: Boolean, connectionEstablished: Boolean ->
                        typedText.isEmpty() && !isReplyPreviewVisible && connectionEstablished && shouldShowGifOption
                    }
            )
    )
}
