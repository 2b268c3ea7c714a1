/*
 * Builds a round of four letters in a row, each drawn in its letter's colour. Three slots show a
 * run of consecutive letters from the default letter set, and one slot shows a letter from outside
 * that run. The views, the letter set, the chosen slot and the wrong letter's index are public
 * fields, so the click listeners built here can read this activity's state. restartGame runs the
 * same setup again for a new round. Any player held in mediaPlayer is released when the activity
 * is destroyed.
 */
package com.beltanex.welronia;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import alphabet.LetterSet;

import app.welronia.ui.WrongLetterClickListener;

import java.util.Random;

public class FindWrongLetterActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public LetterSet letterSet;
    public LetterView sequenceLetterOne;
    public LetterView sequenceLetterTwo;
    public LetterView sequenceLetterThree;
    public MediaPlayer mediaPlayer;
    public LetterView[] letterViews;
    /**
     * Index in letterSet of the letter placed in wrongSlot; it never falls in the range firstIndex
     * to firstIndex + 3.
     */
    public int wrongLetterIndex;
    public int wrongSlot;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_wrong_letter);
        setupLetters();
    }

    private void setupLetters() {
        sequenceLetterOne = findViewById(R.id.sequence_letter_no_1);
        sequenceLetterTwo = findViewById(R.id.sequence_letter_no_2);
        sequenceLetterThree = findViewById(R.id.sequence_letter_no_3);
        LetterView sequenceLetterFour = findViewById(R.id.sequence_letter_no_4);
        letterViews = new LetterView[]{sequenceLetterOne, sequenceLetterTwo, sequenceLetterThree, sequenceLetterFour};
        letterSet = new LetterSet(LetterSet.DEFAULT);
        // Start of the run firstIndex to firstIndex + 3. The bound of 17 keeps firstIndex at most
        // 16, so the run's last index is at most 19. For example, with firstIndex 5, a
        // wrong-letter draw of 3 stays 3, while a draw of 5 becomes 9, so indices 5 to 8 are
        // skipped.
        int firstIndex = new Random().nextInt(17);
        // Any of the four slots may hold the wrong letter.
        wrongSlot = new Random().nextInt(4);
        // One of the 18 letters outside the run.
        int tempWrongLetterIndex = new Random().nextInt(18);
        // The letter placed in the wrong slot must be none of the run's four, so it shows once
        wrongLetterIndex = tempWrongLetterIndex >= firstIndex ? tempWrongLetterIndex + 4 : tempWrongLetterIndex;
        // Each slot other than wrongSlot keeps its place in the run, so slot i shows letter
        // firstIndex + i and leaves a gap where the wrong letter sits.
        for (int i = 0; i < letterViews.length; i++) {
            if (i != wrongSlot) {
                letterViews[i].setLetter(letterSet.getLetter(firstIndex + i));
                letterViews[i].setTextColor(ContextCompat.getColor(this,
                        letterSet.getLetter(firstIndex + i).colorResId));
            } else {
                letterViews[i].setLetter(letterSet.getLetter(wrongLetterIndex));
                letterViews[i].setTextColor(ContextCompat.getColor(this,
                        letterSet.getLetter(wrongLetterIndex).colorResId));
            }
        }
        // One listener with argument 0 is shared by all four letters. The hint button gets a
        // separate listener built with 1.
        WrongLetterClickListener listener =
                new WrongLetterClickListener(this, 0);
        for (LetterView currentLetter : letterViews) {
            currentLetter.setOnClickListener(listener);
        }

        ImageView hintButton = findViewById(R.id.wrong_letter_hint_button);
        hintButton.setOnClickListener(new WrongLetterClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Re-reads the views and draws a fresh run, slot and wrong letter. The new listeners replace
     * those set in the previous round.
     */
    public static void restartGame(FindWrongLetterActivity activity) {
        activity.setupLetters();
    }
}
