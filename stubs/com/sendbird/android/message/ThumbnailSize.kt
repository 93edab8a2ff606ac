// Stand-in for the Sendbird Chat SDK's ThumbnailSize (sendbird-chat is not served): the largest width
// and height a thumbnail of an uploaded file may have.
package com.sendbird.android.message

class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)
