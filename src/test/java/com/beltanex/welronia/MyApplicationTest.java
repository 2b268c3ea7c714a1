package com.beltanex.welronia;

import static com.beltanex.welronia.MainActivityTest.music;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * One test in a JVM of its own (the pom forks one for each test class): every application that
 * the host creates stays an observer of the process lifecycle, which lives as long as the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void applicationPausesTheMusicInTheBackgroundAndResumesItAsSaved() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The host creates the manifest's providers only when asked; the app relies on this one.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.beltanex.welronia.lifecycle-process").close();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // In the background, the application must pause the music.
        toBackground(controller);
        assertFalse(music().isPlaying());
        // restart and resume bring the process back to the foreground, where the music plays
        // again.
        controller.restart().resume();
        assertTrue(music().isPlaying());

        // A 0 saved while in the background means coming back must not restart the music.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(MainActivity.BACKGROUND_MUSIC_PREFERENCE, 0).commit();
        toBackground(controller);
        controller.restart().resume();
        assertFalse(music().isPlaying());
    }

    private static void toBackground(ActivityController<MainActivity> controller) {
        // pause comes before stop, the order the activity lifecycle runs in.
        controller.pause().stop();
        // The process is taken to the background once its last activity has been stopped a while.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
