/*
 * Shows a chat image for editing before it is sent, with state held by a presenter taken lazily
 * from ChatInjector. Each view model update binds to the layout and hides the toolbar.
 * EditImageEvent action codes drive closing, cropping, toggling the emoji pane and sending.
 * Cropping runs a separate flow and writes the returned path back to the presenter. Sending
 * finishes the activity with a FlowStateResult holding the image path and the formatted message.
 */
package com.app.dream11.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import app.BasePresenter
import common.ChatInjector
import common.EditImageEvent
import common.EmojiPaneUtils
import common.FlowResultUtils
import common.MessageTextUtils

class EditChatImageFragment : BaseFragmentMVP<EditChatImageVM>() {
    /**
     * Resolved on first use, so getPresenter and cropImage share one presenter instance.
     */
    private val imageEditPresenter by lazy { ChatInjector.getComponent().getEditImageChatPresenter() }

    override fun getPresenter(): BasePresenter<EditChatImageVM> {
        return imageEditPresenter
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_edit_chat_image

    override fun onPageVMUpdate(vm: EditChatImageVM) {
        rootBinding.setVariable(BR.viewModel, vm)
        hideToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container height is the screen height in pixels minus the 80dp dimension. For
        // example, a 2000px screen with 80dp at 3x density gives 1760px.
        view.findViewById<View>(R.id.chat_edit_image_container).layoutParams.height =
            resources.displayMetrics.heightPixels - resources.getDimensionPixelOffset(R.dimen.dimen_80dp)
        // Returning true consumes every touch on the image, so no gesture reaches it or its
        // parents.
        view.findViewById<View>(R.id.image_to_send).setOnTouchListener { _, _ -> true }
    }

    override fun onViewEvent(viewEvent: Any?) {
        super.onViewEvent(viewEvent)
        if (viewEvent !is EditImageEvent) return
        // Action codes: 1 closes, 2 crops, 3 toggles the emoji pane, and 4 sends. Any other code
        // is ignored.
        when (viewEvent.getAction()) {
            1 -> {
                baseActivity.finish()
            }
            2 -> {
                cropImage()
            }
            3 -> {
                view?.findViewById<View>(R.id.emoji_pane_holder)
                    ?.let { EmojiPaneUtils.toggle(baseActivity as Context, it) }
            }
            // The image path comes from the event, not from the presenter, and the message is
            // formatted through MessageTextUtils before being returned.
            4 -> {
                val et = view?.findViewById<EditText>(R.id.message)?.text
                val resultFlowState = FlowStateResult(true)
                resultFlowState.putExtra("image_path", "${viewEvent.getImagePath()}")
                resultFlowState.putExtra("message", "${et?.let { MessageTextUtils.format(it) }}")
                baseActivity.setResultAndFinish(resultFlowState)
            }
        }
    }

    private fun cropImage() {
        val flowState = FlowState(FlowStates.CROP_IMAGE)
        flowState.putExtra("image_path", imageEditPresenter.imagePath)
        // The subscription is added to the presenter's disposable container. On failure, or when
        // no path comes back, the previous imagePath is kept.
        imageEditPresenter.presenterDisposable
            .add(baseActivity.performFlowOperationForResult(flowState).subscribe {
                if (it.getSuccess()) {
                    val path = FlowResultUtils.getString(it, "image_path")
                    if (path != null) {
                        imageEditPresenter.imagePath = path
                    }
                }
            })
    }
}
