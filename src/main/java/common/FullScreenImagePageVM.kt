/*
 * Builds the image page's view model from a flow state by reading four string extras under the
 * companion's keys. A null flow state gives all-null fields. The preview data is handed back
 * unchanged through FullScreenImagePreviewHandler.
 */
package common

import app.FullScreenImagePreviewHandler
import com.app.dream11.chat.models.FullScreenImagePreviewData
import com.app.dream11.model.FlowState

/** The full-screen image page: the picture, its toolbar texts and caption, from the flow state's extras. */
class FullScreenImagePageVM(private val previewData: FullScreenImagePreviewData) : PageViewModel(),
    FullScreenImagePreviewHandler {

    override fun getPreviewData(): FullScreenImagePreviewData = previewData

    companion object {
        const val TITLE = "title"
        const val SUB_TITLE = "subTitle"
        const val CAPTION = "caption"
        const val IMAGE_URL = "imageUrl"

        /**
         * Arguments go in the order title, subtitle, caption, image URL, matching
         * FullScreenImagePreviewData's parameters.
         */
        fun from(flowState: FlowState?): FullScreenImagePageVM = FullScreenImagePageVM(
            FullScreenImagePreviewData(
                flowState?.getString(TITLE),
                flowState?.getString(SUB_TITLE),
                flowState?.getString(CAPTION),
                flowState?.getString(IMAGE_URL)
            )
        )
    }
}
