/*
 * Drives FindWrongLetterActivity under Robolectric. A round shows four letter views holding a run
 * of consecutive alphabet letters, with the slot wrongSlot holding a letter from outside the run.
 * Tapping another letter changes nothing. Tapping the wrong one disables all four and plays a
 * sound; once the round-end step has run, every view is enabled again with a new click listener.
 * The hint button plays the wrong letter's own sound.
 */
package com.beltanex.welronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FindWrongLetterActivityTest {

    private FindWrongLetterActivity activity;

    @Before
    public void setUp() {
        // Robolectric's media player needs information for each source before it can prepare. This
        // gives every sound a length of 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(FindWrongLetterActivity.class).setup().get();
    }

    @Test
    public void showsARunOfFourWithOneWrongLetter() {
        // Any slot other than wrongSlot tells where the run starts. For example, with slot 2 wrong
        // and slot 0 holding id 5, first is 5, so slots 1 and 3 must hold ids 6 and 8.
        int right = activity.wrongSlot == 0 ? 1 : 0;
        int first = activity.letterViews[right].getLetter().id - right;
        for (int slot = 0; slot < 4; slot++) {
            LetterView letterView = activity.letterViews[slot];
            assertEquals(String.valueOf(letterView.getLetter().character), letterView.getText().toString());
            if (slot == activity.wrongSlot) {
                assertEquals(activity.wrongLetterIndex, letterView.getLetter().id);
                // The wrong letter must not be the letter the run expects in its slot, or it would
                // not stand out.
                assertTrue(activity.wrongLetterIndex != first + slot);
            } else {
                assertEquals(first + slot, letterView.getLetter().id);
            }
        }
    }

    @Test
    public void wrongLetterShowsOnlyOnceInEachRound() {
        // Rounds are random, so many restarts are run to catch a wrong letter that repeats one of
        // the run's letters.
        for (int round = 0; round < 100; round++) {
            FindWrongLetterActivity.restartGame(activity);
            Set<Integer> ids = new HashSet<>();
            for (LetterView letterView : activity.letterViews) {
                ids.add(letterView.getLetter().id);
            }
            // Four distinct ids in four views means no letter shows twice.
            assertEquals(4, ids.size());
        }
    }

    @Test
    public void otherTapLeavesTheRoundAndWrongLetterTapStartsTheNext() {
        LetterView wrong = activity.letterViews[activity.wrongSlot];
        LetterView other = activity.letterViews[(activity.wrongSlot + 1) % 4];
        View.OnClickListener roundListener = shadowOf(wrong).getOnClickListener();

        other.performClick();
        // Lets two seconds pass, so any delayed reaction to the other tap would have run before
        // the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertSame(wrong, activity.letterViews[activity.wrongSlot]);
        // The round's listener is unchanged, which shows no new round was started.
        assertSame(roundListener, shadowOf(wrong).getOnClickListener());
        assertTrue(other.isEnabled());

        wrong.performClick();
        for (LetterView letterView : activity.letterViews) {
            assertFalse(letterView.isEnabled());
        }
        assertTrue(activity.mediaPlayer.isPlaying());

        // Two seconds covers the round-end step, which enables the views again and restarts the
        // game with new listeners.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (LetterView letterView : activity.letterViews) {
            assertTrue(letterView.isEnabled());
            assertNotSame(roundListener, shadowOf(letterView).getOnClickListener());
        }
    }

    @Test
    public void hintPlaysTheWrongLettersSound() {
        activity.findViewById(R.id.wrong_letter_hint_button).performClick();

        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(activity.letterViews[activity.wrongSlot].getLetter().soundResId,
                shadowOf(activity.mediaPlayer).getSourceResId());
    }
}
