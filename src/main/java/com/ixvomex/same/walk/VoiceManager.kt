package com.ixvomex.same.walk

import android.media.AudioAttributes
import android.media.MediaPlayer

/** Plays a quiz question's voice clip from its URL, one at a time; a question without a clip plays nothing. */
object VoiceManager {
    private var player: MediaPlayer? = null

    fun playVoice(url: String?) {
        stopVoice()
        if (url.isNullOrEmpty()) return
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            mediaPlayer.setDataSource(url)
            mediaPlayer.setOnPreparedListener { if (player === it) it.start() }
            mediaPlayer.setOnCompletionListener { if (player === it) stopVoice() }
            mediaPlayer.setOnErrorListener { mp, _, _ -> if (player === mp) stopVoice(); true }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Logger.error(e, "voice clip")
            stopVoice()
        }
    }

    fun stopVoice() {
        player?.release()
        player = null
    }
}
