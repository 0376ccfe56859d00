/*
 * Describes one video track by id, codecs, width, height and bitrate.
 */
package com.alneren.video.models

data class VideoTrackInfo(
    val trackId: Int,
    val codecs: String,
    val width: Int,
    val bitrate: Int,
    val height: Int
)
