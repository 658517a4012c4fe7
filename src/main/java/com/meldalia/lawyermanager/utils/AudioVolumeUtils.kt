/*
 * Reads and sets the music stream volume through AudioManager. The two getters use the context
 * stored by setContext, so setContext must run before maxVolume or getCurrentVolume is read, or
 * the non-null assertion throws. setVolume takes its own context instead.
 */
package com.meldalia.lawyermanager.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.util.Log

@SuppressLint("StaticFieldLeak")
object AudioVolumeUtils
{
    private var context: Context? = null

    val maxVolume: Int
        get() {
            val audioService = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }

    fun getCurrentVolume(): Int
    {
        val manager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max: Int = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val current: Int = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
        Log.d("Volume MUSIC", "max : $max current : $current")
        return current
    }

    fun setVolume(context: Context, volume: Int)
    {
        var v = volume
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Clamps the request into 0..max. For example, with max 15 a request of 20 becomes 15 and
        // -3 becomes 0. Flag 0 asks for no system volume UI.
        if (v > max) v = max else if (v < 0) v = 0
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0)
    }

    fun setContext(context: Context)
    {
        this.context = context
    }
}
