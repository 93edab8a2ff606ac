// Stand-in for GIPHY's UI SDK GPHContentType (giphy's UI is not served): the kinds of media that
// GIPHY offers.
package com.giphy.sdk.ui

enum class GPHContentType { gif, sticker, emoji, recents }
