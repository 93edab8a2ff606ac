/*
 * Groups the audio and video track lists into one value.
 */
package com.alneren.video.models

data class VideoInfo(
    val audioTrackInfo: List<AudioTrackInfo>,
    val videoTrackInfo: List<VideoTrackInfo>,
)
