// Stand-in for the Sendbird Chat SDK's UploadableFileInfo (sendbird-chat is not served): one file of a
// multiple-files message, as MultipleFilesMessage builds it from an uploaded file.
package com.sendbird.android.message

class UploadableFileInfo(
    val url: String?,
    val fileName: String?,
    val fileType: String?,
    val fileSize: Int?,
    val thumbnailSizes: List<ThumbnailSize>?
)
