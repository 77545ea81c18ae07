/*
 * Registered for routing under /audio/api. init must be called first, because pause does nothing
 * while audioManager is still null.
 */
package com.transsion.room.api

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.alibaba.android.arouter.facade.annotation.Route

/** Pauses other sound by taking the audio focus for the video that starts. */
@Route(path = "/audio/api")
class AudioApi : IAudioApi {
    private var audioManager: AudioManager? = null

    override fun init(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun pause() {
        // Asks for lasting audio focus for media playback. Under Android's focus rules, this tells
        // other apps' players that they have lost focus.
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
        audioManager?.requestAudioFocus(
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(attributes).build()
        )
    }
}
