package com.beltanex.welronia;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import alphabet.LetterSet;

import app.welronia.ui.WrongLetterClickListener;

import java.util.Random;

/**
 * Game screen showing four consecutive letters of the set, one of which is replaced by a random
 * letter the child must find.
 */
public class FindWrongLetterActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public LetterSet letterSet;
    public LetterView sequenceLetterOne;
    public LetterView sequenceLetterTwo;
    public LetterView sequenceLetterThree;
    public MediaPlayer mediaPlayer;
    public LetterView[] letterViews;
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
        // Bound 17 keeps firstIndex + 3 at most 19, so the four-letter run stays inside indexes 0
        // to 19.
        int firstIndex = new Random().nextInt(17);
        // nextInt(3) only ever picks slots 0 to 2; the fourth slot always shows its true letter.
        wrongSlot = new Random().nextInt(3);
        // Range 0 to 20; if bumped past a clash below, the index can reach 21.
        int tempWrongLetterIndex = new Random().nextInt(21);
        int magicIndex = firstIndex + wrongSlot;
        // The letter placed in the wrong slot must not be the one that belongs there
        wrongLetterIndex = tempWrongLetterIndex == magicIndex ? tempWrongLetterIndex + 1 : tempWrongLetterIndex;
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
        // One listener instance is shared by all four letters; the second argument 1 marks the
        // hint button's listener.
        WrongLetterClickListener listener =
                new WrongLetterClickListener(this, 0);
        for (LetterView currentLetter : letterViews) {
            currentLetter.setOnClickListener(listener);
        }

        ImageView hintButton = findViewById(R.id.wrong_letter_hint_button);
        hintButton.setOnClickListener(new WrongLetterClickListener(this, 1));
    }

    /**
     * Re-runs setup on the same views, drawing a new run, slot and wrong letter.
     */
    public static void restartGame(FindWrongLetterActivity activity) {
        activity.setupLetters();
    }
}
