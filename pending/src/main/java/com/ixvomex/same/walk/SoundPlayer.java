package com.ixvomex.same.walk;

import android.media.MediaPlayer;

import com.pelvivel.superpower.app.SuperPowerApplication;

/**
 * Воспроизведение звука одиночным инстансом
 */
public class SoundPlayer {

    public static SoundPlayer instance;
    public MediaPlayer mediaPlayer;


    public SoundPlayer() {
        mediaPlayer = new MediaPlayer();
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * воспроизвести звук
     */
    public void playSound(int soundResId) {
        releasePlayer();
        //初始化
        try {
            mediaPlayer = MediaPlayer.create(SuperPowerApplication.getInstance().getApplicationContext(), soundResId);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playDefaultSound() {
        playSound(R.raw.a);
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
