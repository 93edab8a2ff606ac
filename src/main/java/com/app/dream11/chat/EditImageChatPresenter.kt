/*
 * Presenter for a chat image-editing screen. It fills the view model from a
 * CropShareImageFlowState, copies network connection events into it, and turns send, cancel and
 * rotate clicks into numbered view events. On send it marks sending as started, posts SEND, then
 * compresses the image on the io scheduler and posts COMPRESSED_IMAGE with the resulting path on
 * the main thread. Every subscription goes into the compositeDisposable inherited from
 * BasePresenter.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import app.BasePresenter
import common.ViewEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class EditImageChatPresenter(private val chatFeature: IChatFeature) : BasePresenter<EditChatImageVM>(),
    ImageEditHandler {

  override fun initializeVM(): EditChatImageVM {
    val pageVM = EditChatImageVM(this)
    pageVM.imagePath = getImagePathFromFlowState()
    pageVM.typedMessage = getMessageFromFlowState()
    // The title is set only when the flow state supplies one; otherwise the view model keeps its
    // own default.
    getTitleFromFlowState()?.let { pageVM.title = it }
    subscribeForConnectionEvents(pageVM)
    return pageVM
  }

  fun getImagePathFromFlowState(): String {
    // Falls back to an empty path when the flow state is not a CropShareImageFlowState.
    return (flowState as? CropShareImageFlowState)?.imagePath ?: ""
  }

  fun getMessageFromFlowState(): String {
    return (flowState as? CropShareImageFlowState)?.message ?: ""
  }

  fun getTitleFromFlowState(): String? {
    return (flowState as? CropShareImageFlowState)?.screenTitle
  }

  fun subscribeForConnectionEvents(pageVM: EditChatImageVM) =
      compositeDisposable.add(
          chatFeature.subscribeNetworkConnectionEventHandler()
              .subscribe({ setConnectionEventToVM(pageVM, it) }, {
                // A stream error is mapped to CONNECTION_ERROR rather than being left unhandled.
                setConnectionEventToVM(pageVM, ConnectionEvent.CONNECTION_ERROR)
              })
      )

  fun setConnectionEventToVM(pageVM: EditChatImageVM, connectionEvent: ConnectionEvent) {
    pageVM.connectionStatus = connectionEvent
  }


  override fun onSendClick() {
    pageVM.fileSendingStarted = true
    postViewEvent(ViewEvent(SEND, null))
    // Compresses the path currently held in the view model, which the imagePath setter may have
    // replaced.
    compressImage(pageVM.imagePath)
  }

  override fun onCancelClick() {
    postViewEvent(ViewEvent(CANCEL, null))
  }

  override fun onRotateClick() {
    postViewEvent(ViewEvent(ROTATE, null))
  }

  // The progress bar is shown while compressing; on failure the uncompressed file is used
  fun compressImage(filePath: String) =
      compositeDisposable.add(
          chatFeature.compressImage(filePath, CHAT_IMAGE_MAX_SIZE, CHAT_IMAGE_MAX_SIZE)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe {
                showHideProgressBar(true)
              }
              .subscribe({
                onImageCompressed(it.absolutePath)
              }, {
                onImageCompressed(filePath)
              })
      )

  fun onImageCompressed(compressedImagePath: String) {
    showHideProgressBar(false)
    postViewEvent(ViewEvent(COMPRESSED_IMAGE, compressedImagePath))
  }

  companion object {
    const val ROTATE = 2
    const val CANCEL = 1
    const val SEND = 3
    /**
     * Passed to compressImage as both the width limit and the height limit.
     */
    const val CHAT_IMAGE_MAX_SIZE = 1080
    const val COMPRESSED_IMAGE = 4
  }

  val presenterDisposable: CompositeDisposable get() = compositeDisposable

  var imagePath: String
    get() = pageVM.imagePath
    set(path) {
      pageVM.imagePath = path
    }
}
