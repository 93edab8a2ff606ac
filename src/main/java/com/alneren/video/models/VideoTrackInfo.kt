/*
 * Immutable value holder for one video track's id, codecs, size and bitrate.
 */
package com.alneren.video.models

data class VideoTrackInfo(
    val trackId: Int,
    val codecs: String,
    val width: Int,
    val bitrate: Int,
    val height: Int
)
