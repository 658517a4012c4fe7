/*
 * Plays audio through one process-wide MediaPlayer held by a lazily created singleton. The player
 * is created on first use and reset before each later source. Playback starts only from the
 * prepared callback. After release, the next play builds a fresh player.
 */
package com.meldalia.lawyermanager.utils

import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log

class MediaHelper private constructor() {
    private object SingletonHolder {
        private val INSTANCE = MediaHelper()
        fun getInstance(): MediaHelper {
            return INSTANCE
        }
    }

    private var mediaPlayer: MediaPlayer? = null
    private var released = false

    fun release() {
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
            released = true
        }
    }

    fun play(descriptor: AssetFileDescriptor?) {
        this.playAudio(descriptor, false, null)
    }

    /**
     * Accepts either a path string or an AssetFileDescriptor. Any other source sets no data
     * source, so prepare fails and is logged.
     */
    private fun playAudio(source: Any?, loop: Boolean, listener: MediaPlayer.OnCompletionListener?) {
        Log.e("playAudio()", "播放: $source")
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            // Every newly created player is set to loop, whatever loop is passed.
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
                onError(
                    mp
                )
            })
            mediaPlayer!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp -> onPrepared(mp) })
        } else mediaPlayer!!.reset()

        try {
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            if (listener != null) mediaPlayer!!.setOnCompletionListener(listener)
            if (source is String) mediaPlayer!!.setDataSource(source)
            else if (source is AssetFileDescriptor) mediaPlayer!!.setDataSource(
                source.fileDescriptor,
                source.startOffset,
                source.length
            )
            // loop chooses asynchronous or blocking preparation. play passes false, so it blocks
            // while preparing.
            if (loop) mediaPlayer!!.prepareAsync()
            else mediaPlayer!!.prepare()
        } catch (e: Exception) {
            Log.d("MediaHelper", e.message ?: "null")
            e.printStackTrace()
        }
    }

    /**
     * Resets the shared player, not mp. Returning false tells MediaPlayer the error was not
     * handled.
     */
    private fun onError(mp: MediaPlayer): Boolean {
        mediaPlayer!!.reset()
        return false
    }

    private fun onPrepared(mp: MediaPlayer) {
        Log.e("MediaPlayerHelper", "onPrepared()")
        mp.start()
    }

    companion object {
        fun getInstance(): MediaHelper {
            return SingletonHolder.getInstance()
        }
    }
}
