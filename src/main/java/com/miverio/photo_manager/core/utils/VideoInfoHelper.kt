/*
 * Reads a video's width, height and duration by synchronously preparing a MediaPlayer on the path,
 * then releasing it. A path that cannot be set throws, while a failed prepare yields all-null
 * fields.
 */
package com.miverio.photo_manager.core.utils

import android.media.MediaPlayer

object VideoInfoHelper {
    fun getVideoInfo(path: String): VideoInfo {
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
        } catch (e: Throwable) {
            player.release()
            // The player is released before the setDataSource error reaches the caller.
            throw e
        }
        // Returning true marks the error as handled
        player.setOnErrorListener(fun(mp: MediaPlayer, _: Int, _: Int): Boolean {
            return true
        })
        try {
            player.prepare()
        } catch (e: Throwable) {
            player.release()
            return VideoInfo(null, null, null)
        }
        player.videoHeight
        val info = VideoInfo(
            width = player.videoWidth,
            height = player.videoHeight,
            duration = player.duration,
        )
        player.stop()
        player.release()
        return info
    }

    data class VideoInfo(
        var width: Int?,
        var height: Int?,
        var duration: Int?,
    )
}
