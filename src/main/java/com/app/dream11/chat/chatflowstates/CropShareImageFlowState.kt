/*
 * Reads the editor's inputs from extras put by the opener and carries an optional screen title.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the chat image editor (EditImageActivity) for a picked image; the chat window puts the
 * image path and the typed message as the extras "image_path" and "message".
 */
class CropShareImageFlowState : FlowState(FlowStates.CHAT_SHARE_CROP_IMAGE) {
    /**
     * Both getters return null when their extra was never put.
     */
    val imagePath: String?
        get() = getString("image_path")

    val message: String?
        get() = getString("message")

    /** The editor's title; when unset the editor keeps its own. */
    var screenTitle: String? = null
}
