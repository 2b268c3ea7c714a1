/*
 * Drives LettersOrderActivity. A RecyclerView lists the 22 letters in shuffled order, and a grid
 * holds one blank cell per letter in alphabet order. A tap fills a cell only when its letter is
 * the next one due; the letter then leaves the list and its sound plays. The hint shows the
 * unplaced letters at alpha 0.2. Placing the last letter opens a dialog whose positive button
 * starts a fresh round.
 */
package com.beltanex.welronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import alphabet.Letter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LettersOrderActivityTest {

    private LettersOrderActivity activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(LettersOrderActivity.class).setup().get();
    }

    // Taps the list's own view of the letter with this id, scrolling the list to it first.
    private void tap(int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int position = 0;
        // letterSet follows the list's shuffled order, so this finds the adapter position of the
        // id. An id that is not in the list runs past the end and throws.
        while (activity.letterSet.getLetter(position).id != id) {
            position++;
        }
        list.scrollToPosition(position);
        // Idling the main looper lets the list lay out the scrolled-to item, so its view holder
        // exists on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        LetterView letterView = (LetterView) list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(id, letterView.getLetter().id);
        letterView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LetterView cell(int id) {
        // Cells are kept in alphabet order, so a letter's id is its cell index.
        return activity.gridLayout.getLetterViewsArray()[id];
    }

    @Test
    public void listHoldsTheShuffledAlphabetAndGridItsBlankCells() {
        // Both hold all 22 letters: the list in shuffled order, the grid as blank cells.
        assertEquals(22, activity.adapter.getItemCount());
        assertEquals(22, activity.gridLayout.getChildCount());
        for (int id = 0; id < 22; id++) {
            assertEquals(id, cell(id).getLetter().id);
            assertEquals("", cell(id).getText().toString());
        }
    }

    @Test
    public void onlyTheNextLetterFillsItsCellAndTheHintDimsTheRest() {
        // Tapping bet before alef is out of order: the list keeps all 22 letters and bet's cell
        // stays blank.
        tap(1);
        assertEquals(22, activity.adapter.getItemCount());
        assertEquals("", cell(1).getText().toString());

        tap(0);
        Letter first = cell(0).getLetter();
        assertEquals(String.valueOf(first.character), cell(0).getText().toString());
        assertEquals(1f, cell(0).getAlpha(), 0f);
        // The placed letter leaves the list, so 22 becomes 21.
        assertEquals(21, activity.adapter.getItemCount());
        assertTrue(activity.sound.isPlaying());
        assertEquals(first.soundResId, shadowOf(activity.sound).getSourceResId());

        // The hint starts at currentPosition, which is 1 here, so alef's placed cell keeps full
        // alpha.
        activity.hintButton.performClick();
        assertEquals(1f, cell(0).getAlpha(), 0f);
        for (int id = 1; id < 22; id++) {
            assertEquals(String.valueOf(cell(id).getLetter().character), cell(id).getText().toString());
            assertEquals(0.2f, cell(id).getAlpha(), 0f);
        }
        tap(1);
        // Placing a dimmed letter brings its cell back to full alpha.
        assertEquals(1f, cell(1).getAlpha(), 0f);
    }

    @Test
    public void placingAllLettersOffersANewRound() {
        // Taps ids 0 to 20 in order, each one the next letter due.
        for (int id = 0; id < 21; id++) {
            tap(id);
        }
        // No dialog appears until the last of the 22 letters is placed.
        assertNull(ShadowDialog.getLatestDialog());
        tap(21);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The positive button starts a new LettersOrderActivity and finishes this one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LettersOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
