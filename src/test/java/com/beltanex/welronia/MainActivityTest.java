/*
 * Drives MainActivity. Launch shows the game menu and starts looping background music held in
 * BackgroundMusicHolder.instance. game_2 and game_3 start their games directly, while game_1 swaps
 * the menu for a mode chooser whose buttons start IdentifyLetterActivity with mode 1 or 2. Back
 * first returns to the menu, and only a second press finishes the activity. The sound button
 * toggles the music, saves 1 or 0 under BACKGROUND_MUSIC_PREFERENCE and tints itself to match; a
 * saved 0 keeps the music off at launch.
 */
package com.beltanex.welronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.welronia.ui.BackgroundMusicHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The holder is static and outlives each test's activity, so it is cleared to make each
        // launch create its own player.
        BackgroundMusicHolder.instance = null;
    }

    /**
     * Package-visible so MyApplicationTest can read the same player. It throws
     * NullPointerException if no activity has created the holder yet.
     */
    static MediaPlayer music() {
        return BackgroundMusicHolder.instance.mediaPlayer;
    }

    /**
     * -1 stands for a state never saved, distinct from the 0 and 1 the activity writes.
     */
    private static int savedMusicState() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt(MainActivity.BACKGROUND_MUSIC_PREFERENCE, -1);
    }

    @Test
    public void launchShowsTheMenuAndPlaysTheMusic() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        assertEquals(View.GONE, activity.hiddenLayout.getVisibility());
        assertTrue(music().isPlaying());
        assertTrue(music().isLooping());
        // musicState 1 goes with playing music; a saved 0 goes with paused.
        assertEquals(1, activity.musicState);
    }

    @Test
    public void menuButtonsStartTheGames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.game_2).performClick();
        assertEquals(LettersOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.game_3).performClick();
        assertEquals(FindWrongLetterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // game_1 starts no activity; it swaps the menu for the hidden mode layout.
        activity.findViewById(R.id.game_1).performClick();
        assertEquals(View.GONE, activity.menuLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.hiddenLayout.getVisibility());
        activity.findViewById(R.id.mode_easy).performClick();
        Intent easy = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifyLetterActivity.class.getName(), easy.getComponent().getClassName());
        assertEquals(1, easy.getIntExtra("mode", 0));
        activity.findViewById(R.id.mode_hard).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("mode", 0));

        // The first back press only closes the mode layout, so the activity keeps running.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        assertEquals(View.GONE, activity.hiddenLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundButtonPausesAndResumesTheMusic() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.soundButton.performClick();
        assertFalse(music().isPlaying());
        // Pausing saves 0 at once, so a later launch starts muted.
        assertEquals(0, savedMusicState());
        assertEquals(tint(activity, R.color.colorVolumeButtonPaused), activity.soundButton.getColorFilter());

        activity.soundButton.performClick();
        assertTrue(music().isPlaying());
        assertEquals(1, savedMusicState());
        assertEquals(tint(activity, R.color.colorVolumeButton), activity.soundButton.getColorFilter());
    }

    @Test
    public void savedMutedStateHoldsAtLaunch() {
        // commit writes the value before the activity reads it at launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(MainActivity.BACKGROUND_MUSIC_PREFERENCE, 0).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(music().isPlaying());
        assertEquals(tint(activity, R.color.colorVolumeButtonPaused), activity.soundButton.getColorFilter());
    }

    /**
     * Builds the filter the button is expected to carry. assertEquals relies on
     * PorterDuffColorFilter comparing by colour and mode, so a new instance can match.
     */
    private static PorterDuffColorFilter tint(MainActivity activity, int colorResId) {
        return new PorterDuffColorFilter(ContextCompat.getColor(activity, colorResId), PorterDuff.Mode.SRC_ATOP);
    }
}
