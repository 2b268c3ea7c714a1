/*
 * Keeps the shared background music in step with whether the app as a whole is visible. Registered
 * in onCreate as an observer of the process lifecycle, it resumes the holder's player when the app
 * comes to the foreground, provided the saved music preference is 1. It pauses the player when the
 * app goes to the background. Neither event does anything while the holder has no player.
 */
package com.beltanex.welronia;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.welronia.ui.BackgroundMusicHolder;

public class MyApplication extends Application implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        SharedPreferences sharedPreferences;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int  musicState;
        // Uses the same key and default as MainActivity, so music resumes unless a value other
        // than 1 is stored.
        musicState = sharedPreferences.getInt(MainActivity.BACKGROUND_MUSIC_PREFERENCE, 1);
        if (musicState == 1) {
            MediaPlayer mediaPlayer;
            mediaPlayer = BackgroundMusicHolder.getInstance(getApplicationContext()).mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        MediaPlayer mediaPlayer = BackgroundMusicHolder.getInstance(getApplicationContext()).mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
}
