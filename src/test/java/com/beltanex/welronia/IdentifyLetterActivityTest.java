/*
 * Drives IdentifyLetterActivity in its two modes, passed as the int extra "mode": mode 1 shows
 * three distinct letters and mode 2 shows six. Each round plays the target letter's sound through
 * the activity's sound player. A wrong tap leaves the round as it was. Tapping the target disables
 * all letters and plays positiveSound; after the round-end step, a new round has a new sound
 * player and every letter enabled.
 */
package com.beltanex.welronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IdentifyLetterActivityTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Runs the activity through create, start and resume with the given mode, so the first round
     * is already set up and its sound playing.
     */
    private static IdentifyLetterActivity start(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyLetterActivity.class)
                .putExtra("mode", mode);
        return Robolectric.buildActivity(IdentifyLetterActivity.class, intent).setup().get();
    }

    /**
     * targetIndex is the position in letterViews of the letter whose sound is played.
     */
    private static LetterView target(IdentifyLetterActivity activity) {
        return activity.letterViews.get(activity.targetIndex);
    }

    @Test
    public void modesShowDistinctLettersAndPlayTheTargetsSound() {
        for (int mode = 1; mode <= 2; mode++) {
            IdentifyLetterActivity activity = start(mode);
            // Counting distinct characters rather than views also catches a letter shown twice.
            int count = mode == 1 ? 3 : 6;
            Set<Character> shown = new HashSet<>();
            for (LetterView letterView : activity.letterViews) {
                // Checks the parent, not the view: the letters sit in containers that the mode
                // shows or hides.
                assertEquals(View.VISIBLE, ((View) letterView.getParent()).getVisibility());
                assertEquals(String.valueOf(letterView.getLetter().character), letterView.getText().toString());
                shown.add(letterView.getLetter().character);
            }
            assertEquals(count, shown.size());
            assertTrue(activity.sound.isPlaying());
            assertEquals(target(activity).getLetter().soundResId, shadowOf(activity.sound).getSourceResId());
        }
        // Easy mode hides hard_mode_linear_layout, which holds the extra letters of hard mode.
        assertEquals(View.GONE, start(1).findViewById(R.id.hard_mode_linear_layout).getVisibility());
    }

    @Test
    public void wrongTapLeavesTheRoundAndRightTapStartsTheNext() {
        IdentifyLetterActivity activity = start(2);
        MediaPlayer firstSound = activity.sound;
        LetterView target = target(activity);
        // Wraps around to pick another view; with the target at 5, it picks 0.
        LetterView other = activity.letterViews.get((activity.targetIndex + 1) % 6);

        other.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // A wrong tap keeps the same player and target, so no new round was started.
        assertSame(firstSound, activity.sound);
        assertSame(target, target(activity));
        assertTrue(other.isEnabled());

        target.performClick();
        for (LetterView letterView : activity.letterViews) {
            assertFalse(letterView.isEnabled());
        }
        assertTrue(activity.positiveSound.isPlaying());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The next round makes a new sound player rather than reusing the first one.
        assertNotSame(firstSound, activity.sound);
        assertTrue(activity.sound.isPlaying());
        assertEquals(6, activity.letterViews.size());
        for (LetterView letterView : activity.letterViews) {
            assertTrue(letterView.isEnabled());
        }
    }

    @Test
    public void playAgainPlaysTheLetterSound() {
        IdentifyLetterActivity activity = start(1);
        // Pausing first means isPlaying below can only be true if the button started the sound
        // again.
        activity.sound.pause();

        activity.findViewById(R.id.play_again_button).performClick();

        assertTrue(activity.sound.isPlaying());
    }
}
