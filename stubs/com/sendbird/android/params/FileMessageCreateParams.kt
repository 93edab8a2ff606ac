// Stand-in for the Sendbird Chat SDK's FileMessageCreateParams (sendbird-chat is not served): a file
// to upload, or the URL of one already online.
package com.sendbird.android.params

import java.io.File

class FileMessageCreateParams() {
    var file: File? = null
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var customType: String? = null
    var data: String? = null

    constructor(fileUrl: String) : this() {
        this.fileUrl = fileUrl
    }
}
