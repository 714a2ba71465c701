/*
 * Keeps one looping MediaPlayer for the game's jingle behind a static instance. getInstance
 * creates the player on the first call and applies the sound setting at once; later calls return
 * the existing instance and ignore their arguments. applySoundSetting starts playback unless the
 * setting is "N", in which case it stores "N" under FastSave key "sound" instead. release frees
 * the player and clears the instance, so the next getInstance builds a new one.
 */
package com.brabenex.order.world.illuminaticonspiracy.util;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;

import com.appizona.yehiahd.fastsave.FastSave;
import com.brabenex.order.world.illuminaticonspiracy.R;

public class BackgroundMusicPlayer {
    private static final String TAG = BackgroundMusicPlayer.class.getSimpleName();
    private static BackgroundMusicPlayer instance;
    private MediaPlayer player;
    private Activity activity;

    private BackgroundMusicPlayer(String soundEnabled, Activity activity) {
        this.activity = activity;
        applySoundSetting(soundEnabled);
    }

    /**
     * The setting and activity are used only when no instance exists yet.
     */
    public static BackgroundMusicPlayer getInstance(String soundEnabled, Activity activity) {
        if (instance == null) {
            instance = new BackgroundMusicPlayer(soundEnabled, activity);
        }
        return instance;
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * The instance is cleared even if playback never started, so it keeps no finished activity.
     */
    public void release() {
        pause();
        if (player != null) {
            player.release();
            player = null;
        }
        instance = null;
    }

    public void applySoundSetting(String soundEnabled) {
        // Acts only while nothing is playing; a null setting or any value other than "N" starts
        // playback.
        if (player == null || !player.isPlaying()) {
            Log.i(TAG, "soundEnabled:" + soundEnabled);
            if (soundEnabled != null && soundEnabled.equals("N")) {
                FastSave.getInstance().saveString("sound", "N");
            } else {
                play();
            }
        }
    }

    public void play() {
        if (player == null && activity != null) {
            // The player is created once and reused until release, and setLooping(true) restarts
            // the jingle each time it ends.
            player = MediaPlayer.create(activity, R.raw.idle_games_illuminati_jingle);
            player.setLooping(true);
        }
        // Starts only when the player is not already playing, so repeated play calls do not
        // restart the track.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }
}
