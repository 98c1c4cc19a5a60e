/*
 * Plays raw sound resources through one MediaPlayer held in a field. Reached through getInstance,
 * the no-argument constructor makes a bare player, and playSound replaces it with one created from
 * the application context and started at once. Built with a Context, the player tracks which
 * resource id is loaded, so play reuses it from the start and pause and resume act only on that
 * id. releasePlayer stops and frees the current player and runs before load and playSound make a
 * new one.
 */
package com.ixvomex.same.walk;

import android.content.Context;
import android.media.MediaPlayer;

import com.pelvivel.superpower.app.SuperPowerApplication;

/**
 * Воспроизведение звука одиночным инстансом
 */
public class SoundPlayer {

    /**
     * Set by getInstance; the Context constructor never touches it.
     */
    public static SoundPlayer instance;
    public MediaPlayer mediaPlayer;


    public SoundPlayer() {
        mediaPlayer = new MediaPlayer();
    }

    private Context context;
    /**
     * 0 means nothing is loaded; load also sets 0 when MediaPlayer.create returns null for a
     * resource it cannot open.
     */
    private int loadedResId;

    /** A player of the dialogs' own (SoundPlayer2): it prepares a sound ({@link #load}) and plays it ({@link #play}). */
    public SoundPlayer(Context context) {
        // The application context is kept so the player does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
    }

    public void load(int soundResId) {
        releasePlayer();
        mediaPlayer = MediaPlayer.create(context, soundResId);
        loadedResId = mediaPlayer == null ? 0 : soundResId;
    }

    public void play(int soundResId) {
        // Reloads when another id is asked for or the player was released; for example play(5)
        // after load(5) only seeks and starts, while play(6) releases and loads 6.
        if (loadedResId != soundResId || mediaPlayer == null) {
            load(soundResId);
        }
        if (mediaPlayer != null) {
            // Seeking to 0 makes a repeated play restart the sound rather than continue where it
            // stopped.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    public void release() {
        releasePlayer();
        // Clearing the id as well makes the next play load afresh.
        loadedResId = 0;
    }

    /** Pauses the sound if it is the one playing. */
    public void pause(int soundResId) {
        // A paused or different sound is left alone, so a stale id can't pause a newer sound.
        if (loadedResId == soundResId && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Goes on with the sound where {@link #pause} left it. */
    public void resume(int soundResId) {
        if (loadedResId == soundResId && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Creates the shared instance on first use, checking again under the class lock before
     * creating it.
     */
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
            // If create returns null, start throws, the catch only prints it, and mediaPlayer
            // stays null until the next call.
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
        // Stopping first only when playing lets release run on a player in any state.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Nulling the field is what play, pause and resume test for a missing player.
            mediaPlayer = null;
        }
    }
}
